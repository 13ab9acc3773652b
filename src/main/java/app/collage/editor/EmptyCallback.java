package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import app.collage.adapter.ItemAdapter;

/**
 * Holds the activity only and declares no methods of its own.
 */
public final class EmptyCallback implements ItemAdapter.ItemListener {
    public final PuzzleActivity activity;

    public EmptyCallback(PuzzleActivity ac) {
        activity = ac;
    }
}
