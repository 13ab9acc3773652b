/*
 * Confirms leaving the editor: it resets the activity's menu and background setup counters to
 * zero, dismisses the exit dialog and finishes the activity.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

public final class EditorExitClickListener implements View.OnClickListener {
    public final MyEditorActivity activity;

    public EditorExitClickListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.menuSetupCount = 0;
        this.activity.backgroundSetupCount = 0;
        this.activity.exitDialog.dismiss();
        this.activity.finish();
    }
}
