// Stands in for the puzzle library's PuzzlePiece: one photo placed in one area of a PuzzleView.
package com.xiaopo.flying.puzzle;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public class PuzzlePiece {
    public Drawable drawable;
    /** Maps the drawable's own coordinates to the view's. */
    public final Matrix matrix = new Matrix();
    public final int areaIndex;

    public PuzzlePiece(Drawable drawable, int areaIndex) {
        this.drawable = drawable;
        this.areaIndex = areaIndex;
    }
}
