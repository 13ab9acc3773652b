/*
 * Click handler that only dismisses the mirror activity's exit dialog and leaves the activity
 * open.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

public final class MirrorDismissClickListener implements View.OnClickListener {
    public final MyMirrorActivity activity;

    public MirrorDismissClickListener(MyMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
