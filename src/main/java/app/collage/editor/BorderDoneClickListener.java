/*
 * Confirms the border panel by hiding every panel and showing rvMain. Padding and corner changes
 * have already been applied live by the seek bar listeners.
 */
package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

public final class BorderDoneClickListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public final void onClick(View view) {
        activity.hideAllPanels();
        activity.rvMain.setVisibility(View.VISIBLE);
    }

    public BorderDoneClickListener(PuzzleActivity ac) {
        activity = ac;
    }
}
