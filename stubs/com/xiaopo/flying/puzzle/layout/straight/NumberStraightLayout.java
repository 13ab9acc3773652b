// Stands in for the puzzle library's theme-carrying straight layout base (NumberStraightLayout, with StraightPuzzleLayout's line and grid cuts): axis-aligned rectangle areas.
package com.xiaopo.flying.puzzle.layout.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public abstract class NumberStraightLayout extends PuzzleLayout {
    public int themeId;

    /** Splits area {@code index} by a straight line at {@code ratio}; the second part follows it. */
    protected void addLine(int index, boolean horizontal, float ratio) {
        cut(index, horizontal, ratio, ratio);
    }

    /** Replaces area {@code index} by a rows x cols grid, row by row. */
    protected void cutEqually(int index, int rows, int cols) {
        for (int r = rows; r > 1; r--) {
            addLine(index, true, 1f / r);
            index++;
        }
        index -= rows - 1;
        for (int r = rows - 1; r >= 0; r--) {
            for (int c = cols; c > 1; c--) {
                addLine(index + r + (cols - c), false, 1f / c);
            }
        }
    }

    /** Cuts area {@code index} into equal rows, row i holding counts[i] equal cells. */
    protected void cutRows(int index, int... counts) {
        cutEqually(index, counts.length, 1);
        for (int i = counts.length - 1; i >= 0; i--) {
            cutEqually(index + i, 1, counts[i]);
        }
    }

    /** Cuts area {@code index} into equal columns, column i holding counts[i] equal cells. */
    protected void cutColumns(int index, int... counts) {
        cutEqually(index, 1, counts.length);
        for (int i = counts.length - 1; i >= 0; i--) {
            cutEqually(index + i, counts[i], 1);
        }
    }
}
