/*
 * Confirms the filter panel by hiding every panel and showing rvMain. The foreground tint set by
 * the filter selection listener is left as it is.
 */
package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

public final class FilterDoneClickListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public final void onClick(View view) {
        activity.hideAllPanels();
        activity.rvMain.setVisibility(View.VISIBLE);
    }

    public FilterDoneClickListener(PuzzleActivity ac) {
        activity = ac;
    }
}
