package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage;

/**
 * Runnable that calls PuzzleActivity.loadPhotos with the holder's owner whenever it is run.
 */
public final class PuzzleActivityRunnable implements Runnable {
    public final PuzzleActivity.PuzzleSelectionHandler holder;

    public PuzzleActivityRunnable(PuzzleActivity.PuzzleSelectionHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        PuzzleActivity.loadPhotos(holder.owner);
    }
}
