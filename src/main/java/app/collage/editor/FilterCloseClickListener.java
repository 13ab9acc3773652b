/*
 * Closes the filter panel, which reuses the background layout, by hiding every panel and returning
 * to rvMain. Any tint already applied stays in place.
 */
package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

public final class FilterCloseClickListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public final void onClick(View view) {
        activity.hideAllPanels();
        activity.rvMain.setVisibility(View.VISIBLE);
    }

    public FilterCloseClickListener(PuzzleActivity ac) {
        activity = ac;
    }
}
