// Stands in for the puzzle library's ThreeStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The three-photo layouts of the grid family; every theme has exactly three areas. */
public class ThreeStraightLayout extends NumberStraightLayout {
    public ThreeStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                cutEqually(0, 3, 1);
                break;
            case 2:
                addLine(0, false, 0.5f);
                addLine(1, true, 0.5f);
                break;
            case 3:
                addLine(0, false, 0.5f);
                addLine(0, true, 0.5f);
                break;
            case 4:
                addLine(0, true, 0.5f);
                addLine(1, false, 0.5f);
                break;
            case 5:
                addLine(0, true, 0.5f);
                addLine(0, false, 0.5f);
                break;
            default:
                cutEqually(0, 1, 3);
                break;
        }
    }
}
