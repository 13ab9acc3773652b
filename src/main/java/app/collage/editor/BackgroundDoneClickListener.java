package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

public final class BackgroundDoneClickListener implements View.OnClickListener {
    public final PuzzleActivity activity;

    /**
     * Hides all panels, then shows layoutBackground again rather than the main menu.
     */
    public final void onClick(View view) {
        activity.hideAllPanels();
        activity.layoutBackground.setVisibility(View.VISIBLE);
    }

    public BackgroundDoneClickListener(PuzzleActivity ac) {
        activity = ac;
    }
}
