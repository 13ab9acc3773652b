// Stands in for the puzzle library's FourStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The four-photo layouts of the grid family; every theme has exactly four areas. */
public class FourStraightLayout extends NumberStraightLayout {
    public FourStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                cutEqually(0, 1, 4);
                break;
            case 2:
                cutEqually(0, 4, 1);
                break;
            case 3:
                addLine(0, false, 0.6f);
                cutEqually(1, 3, 1);
                break;
            case 4:
                addLine(0, true, 0.6f);
                cutEqually(1, 1, 3);
                break;
            case 5:
                addLine(0, false, 0.4f);
                cutEqually(0, 3, 1);
                break;
            case 6:
                addLine(0, true, 0.4f);
                cutEqually(0, 1, 3);
                break;
            case 7:
                addLine(0, false, 0.5f);
                addLine(1, true, 1f / 3);
                addLine(0, true, 0.5f);
                break;
            default:
                cutEqually(0, 2, 2);
                break;
        }
    }
}
