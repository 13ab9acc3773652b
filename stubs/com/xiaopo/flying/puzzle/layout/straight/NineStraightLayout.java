// Stands in for the puzzle library's NineStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The nine-photo layouts of the grid family; every theme has exactly nine areas. */
public class NineStraightLayout extends NumberStraightLayout {
    public NineStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                cutRows(0, 2, 4, 3);
                break;
            case 2:
                cutRows(0, 4, 1, 4);
                break;
            case 3:
                cutColumns(0, 4, 1, 4);
                break;
            case 4:
                addLine(0, true, 0.5f);
                cutEqually(1, 2, 4);
                break;
            case 5:
                addLine(0, false, 0.5f);
                cutEqually(1, 4, 2);
                break;
            case 6:
                cutRows(0, 2, 2, 2, 3);
                break;
            case 7:
                cutColumns(0, 2, 2, 2, 3);
                break;
            default:
                cutEqually(0, 3, 3);
                break;
        }
    }
}
