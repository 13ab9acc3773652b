/*
 * Click handler for the editor that closes the open tool panel: it asks the activity to hide all
 * layouts, then shows the main tool list again.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

public final class EditorCancelClickListener implements View.OnClickListener {
    public final MyEditorActivity activity;

    public EditorCancelClickListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.hideAllLayouts();
        this.activity.mainToolList.setVisibility(View.VISIBLE);
    }
}
