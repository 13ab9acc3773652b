/*
 * Applies each color picked in the color picker as the background of the host activity's puzzle
 * view, by holding that activity and forwarding every selection.
 */
package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import com.flask.colorpicker.OnColorSelectedListener;

public final class BackgroundColorListener implements OnColorSelectedListener {
    public final PuzzleActivity activity;

    @Override
    public final void onColorSelected(int color) {
        this.activity.puzzleView.setBackgroundColor(color);
    }

    public BackgroundColorListener(PuzzleActivity puzzleActivity) {
        this.activity = puzzleActivity;
    }
}
