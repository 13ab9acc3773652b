// Stands in for the puzzle library's theme-carrying slant layout base (NumberSlantLayout).
package com.xiaopo.flying.puzzle.layout.slant;

import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

public abstract class NumberSlantLayout extends SlantPuzzleLayout {
    public int themeId;
}
