// Stands in for the puzzle library's slant layout base (SlantPuzzleLayout): four-corner areas cut by slanted lines.
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class SlantPuzzleLayout extends PuzzleLayout {
    /** Cuts area {@code index} by a line from {@code startRatio} on one edge to {@code endRatio} on the opposite one. */
    protected void addSlantLine(int index, boolean horizontal, float startRatio, float endRatio) {
        cut(index, horizontal, startRatio, endRatio);
    }
}
