/*
 * Click handler that only dismisses the editor's exit dialog and keeps the editor open; leaving is
 * handled by EditorExitClickListener.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

public final class EditorDismissClickListener implements View.OnClickListener {
    public final MyEditorActivity activity;

    public EditorDismissClickListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitDialog.dismiss();
    }
}
