// Stands in for the puzzle library's ThreeSlantLayout.
package com.xiaopo.flying.puzzle.layout.slant;

/** The three-photo layouts of the slant family; every theme has exactly three areas. */
public class ThreeSlantLayout extends NumberSlantLayout {
    public ThreeSlantLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                addSlantLine(0, true, 0.4f, 0.25f);
                addSlantLine(1, true, 0.55f, 0.45f);
                break;
            case 2:
                addSlantLine(0, false, 0.6f, 0.4f);
                addSlantLine(1, true, 0.6f, 0.4f);
                break;
            case 3:
                addSlantLine(0, false, 0.6f, 0.4f);
                addSlantLine(0, true, 0.4f, 0.6f);
                break;
            case 4:
                addSlantLine(0, true, 0.6f, 0.4f);
                addSlantLine(1, false, 0.6f, 0.4f);
                break;
            case 5:
                addSlantLine(0, true, 0.4f, 0.6f);
                addSlantLine(0, false, 0.4f, 0.6f);
                break;
            default:
                addSlantLine(0, false, 0.4f, 0.25f);
                addSlantLine(1, false, 0.55f, 0.45f);
                break;
        }
    }
}
