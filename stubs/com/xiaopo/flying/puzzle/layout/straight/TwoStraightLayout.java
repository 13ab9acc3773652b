// Stands in for the puzzle library's TwoStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The two-photo layouts of the grid family; every theme has exactly two areas. */
public class TwoStraightLayout extends NumberStraightLayout {
    public TwoStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                addLine(0, true, 0.5f);
                break;
            case 2:
                addLine(0, false, 1f / 3);
                break;
            case 3:
                addLine(0, false, 2f / 3);
                break;
            case 4:
                addLine(0, true, 1f / 3);
                break;
            case 5:
                addLine(0, true, 2f / 3);
                break;
            default:
                addLine(0, false, 0.5f);
                break;
        }
    }
}
