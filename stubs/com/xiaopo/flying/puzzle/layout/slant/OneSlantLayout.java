// Stands in for the puzzle library's OneSlantLayout.
package com.xiaopo.flying.puzzle.layout.slant;

/** The one-photo layouts of the slant family; every theme has exactly one area. */
public class OneSlantLayout extends NumberSlantLayout {
    public OneSlantLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                setArea(0, 0.1f, 0f, 1f, 0f, 0.9f, 1f, 0f, 1f);
                break;
            case 2:
                setArea(0, 0f, 0.1f, 1f, 0f, 1f, 0.9f, 0f, 1f);
                break;
            case 3:
                setArea(0, 0.5f, 0f, 1f, 0.5f, 0.5f, 1f, 0f, 0.5f);
                break;
            default:
                break;
        }
    }
}
