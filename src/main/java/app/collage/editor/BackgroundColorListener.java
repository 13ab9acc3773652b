package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import colordialog.ColorSelectedListener;

/**
 * Applies each picked color to the puzzle view's background, with no preview or undo.
 */
public final class BackgroundColorListener implements ColorSelectedListener {
    public final PuzzleActivity activity;

    @Override
    public final void onColorSelected(int color) {
        this.activity.puzzleView.setBackgroundColor(color);
    }

    public BackgroundColorListener(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }
}
