// Stands in for the puzzle library's SevenStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The seven-photo layouts of the grid family; every theme has exactly seven areas. */
public class SevenStraightLayout extends NumberStraightLayout {
    public SevenStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                cutRows(0, 4, 3);
                break;
            case 2:
                cutColumns(0, 3, 4);
                break;
            case 3:
                cutColumns(0, 4, 3);
                break;
            case 4:
                cutRows(0, 2, 3, 2);
                break;
            case 5:
                cutColumns(0, 2, 3, 2);
                break;
            case 6:
                addLine(0, true, 0.5f);
                cutEqually(1, 2, 3);
                break;
            case 7:
                addLine(0, false, 0.5f);
                cutEqually(1, 3, 2);
                break;
            case 8:
                cutRows(0, 3, 1, 3);
                break;
            default:
                cutRows(0, 3, 4);
                break;
        }
    }
}
