/*
 * Handles the background panel's close button by hiding every panel and then making
 * layoutBackground visible again, so the background panel ends up as the only one open.
 */
package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

public final class BackgroundCloseClickListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    public final void onClick(View view) {
        activity.hideAllPanels();
        activity.layoutBackground.setVisibility(View.VISIBLE);
    }

    public BackgroundCloseClickListener(PuzzleActivity ac) {
        activity = ac;
    }
}
