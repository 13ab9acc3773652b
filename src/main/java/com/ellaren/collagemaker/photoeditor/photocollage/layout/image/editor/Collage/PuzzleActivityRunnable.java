package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage;

/**
 * Runnable that calls PuzzleActivity.runDeferred with the holder's activity whenever it is run.
 */
public final class PuzzleActivityRunnable implements Runnable {
    public final PuzzleActivityHolder holder;

    public PuzzleActivityRunnable(PuzzleActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        PuzzleActivity.runDeferred(holder.activity);
    }
}
