/*
 * Cancel button of the navigation drawer's exit dialog: it only dismisses the dialog and leaves
 * the activity running.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

public final class ExitCancelClickListener implements View.OnClickListener {
    public final NavDrawerActivity activity;

    public ExitCancelClickListener(NavDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.exitDialog.dismiss();
    }

}
