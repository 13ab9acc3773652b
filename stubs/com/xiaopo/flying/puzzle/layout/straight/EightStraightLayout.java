// Stands in for the puzzle library's EightStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The eight-photo layouts of the grid family; every theme has exactly eight areas. */
public class EightStraightLayout extends NumberStraightLayout {
    public EightStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                cutEqually(0, 4, 2);
                break;
            case 2:
                cutRows(0, 3, 2, 3);
                break;
            case 3:
                cutColumns(0, 3, 2, 3);
                break;
            case 4:
                cutRows(0, 3, 5);
                break;
            case 5:
                cutRows(0, 5, 3);
                break;
            case 6:
                addLine(0, true, 0.5f);
                cutRows(1, 3, 4);
                break;
            case 7:
                addLine(0, false, 0.5f);
                cutColumns(1, 3, 4);
                break;
            case 8:
                cutRows(0, 2, 4, 2);
                break;
            case 9:
                cutColumns(0, 2, 4, 2);
                break;
            case 10:
                cutRows(0, 1, 2, 2, 3);
                break;
            default:
                cutEqually(0, 2, 4);
                break;
        }
    }
}
