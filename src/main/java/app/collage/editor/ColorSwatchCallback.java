/*
 * Wraps a PuzzleActivity reference in the type ColorAdapter takes as its listener, so code that
 * holds the listener can reach the activity through the activity field.
 */
package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import app.collage.adapter.ColorAdapter;

/**
 * Color adapter listener that holds a reference to the PuzzleActivity.
 */
public final class ColorSwatchCallback implements ColorAdapter.ColorListener {
   /**
    * ColorListener declares no abstract methods, since this class overrides none and adds nothing.
    */
   public final PuzzleActivity activity;

   public ColorSwatchCallback(PuzzleActivity activity) {
      this.activity = activity;
   }
}
