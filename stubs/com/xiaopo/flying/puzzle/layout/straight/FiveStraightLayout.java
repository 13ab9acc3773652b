// Stands in for the puzzle library's FiveStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The five-photo layouts of the grid family; every theme has exactly five areas. */
public class FiveStraightLayout extends NumberStraightLayout {
    public FiveStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                cutRows(0, 3, 2);
                break;
            case 2:
                cutColumns(0, 2, 3);
                break;
            case 3:
                cutColumns(0, 3, 2);
                break;
            case 4:
                cutEqually(0, 1, 5);
                break;
            case 5:
                cutEqually(0, 5, 1);
                break;
            case 6:
                addLine(0, true, 0.6f);
                cutEqually(1, 1, 4);
                break;
            case 7:
                addLine(0, true, 0.4f);
                cutEqually(0, 1, 4);
                break;
            case 8:
                addLine(0, false, 0.6f);
                cutEqually(1, 4, 1);
                break;
            case 9:
                addLine(0, false, 0.4f);
                cutEqually(0, 4, 1);
                break;
            case 10:
                addLine(0, true, 1f / 3);
                cutEqually(1, 2, 2);
                break;
            case 11:
                addLine(0, true, 2f / 3);
                cutEqually(0, 2, 2);
                break;
            case 12:
                addLine(0, false, 1f / 3);
                cutEqually(1, 2, 2);
                break;
            case 13:
                addLine(0, false, 2f / 3);
                cutEqually(0, 2, 2);
                break;
            case 14:
                cutRows(0, 2, 1, 2);
                break;
            case 15:
                cutColumns(0, 2, 1, 2);
                break;
            case 16:
                cutColumns(0, 1, 3, 1);
                break;
            default:
                cutRows(0, 2, 3);
                break;
        }
    }
}
