/*
 * Click handler for the mirror screen's exit confirmation; it holds the activity so it can close
 * the dialog and then the screen.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

/**
 * Leaves the mirror screen without saving: closes the exit dialog and finishes the activity.
 */
public final class ExitConfirmListener implements View.OnClickListener {
    public final MyMirrorActivity activity;

    public ExitConfirmListener(MyMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first so it is not left showing on an activity that is
        // finishing.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
