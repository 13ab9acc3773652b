// Stands in for the puzzle library's SixStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The six-photo layouts of the grid family; every theme has exactly six areas. */
public class SixStraightLayout extends NumberStraightLayout {
    public SixStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                cutEqually(0, 3, 2);
                break;
            case 2:
                cutRows(0, 2, 4);
                break;
            case 3:
                cutRows(0, 4, 2);
                break;
            case 4:
                cutColumns(0, 2, 4);
                break;
            case 5:
                cutColumns(0, 4, 2);
                break;
            case 6:
                addLine(0, true, 2f / 3);
                cutEqually(1, 1, 3);
                addLine(0, false, 2f / 3);
                addLine(1, true, 0.5f);
                break;
            case 7:
                addLine(0, true, 0.5f);
                addLine(1, false, 0.5f);
                addLine(2, true, 0.5f);
                cutEqually(0, 1, 3);
                break;
            case 8:
                cutEqually(0, 3, 1);
                addLine(2, false, 0.5f);
                addLine(1, false, 2f / 3);
                addLine(0, false, 1f / 3);
                break;
            case 9:
                cutEqually(0, 1, 3);
                addLine(2, true, 0.5f);
                addLine(1, true, 2f / 3);
                addLine(0, true, 1f / 3);
                break;
            case 10:
                cutRows(0, 2, 1, 3);
                break;
            case 11:
                addLine(0, false, 0.5f);
                cutEqually(1, 5, 1);
                break;
            default:
                cutEqually(0, 2, 3);
                break;
        }
    }
}
