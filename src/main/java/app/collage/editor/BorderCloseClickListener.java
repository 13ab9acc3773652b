/*
 * Closes the border panel by hiding every panel and showing the main tool list rvMain again, the
 * same steps the border done button takes.
 */
package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

public final class BorderCloseClickListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public final void onClick(View view) {
        activity.hideAllPanels();
        activity.rvMain.setVisibility(View.VISIBLE);
    }

    public BorderCloseClickListener(PuzzleActivity ac) {
        activity = ac;
    }
}
