// Stands in for the puzzle library's OneStraightLayout.
package com.xiaopo.flying.puzzle.layout.straight;

/** The one-photo layouts of the grid family; every theme has exactly one area. */
public class OneStraightLayout extends NumberStraightLayout {
    public OneStraightLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                setArea(0, 0.08f, 0.08f, 0.92f, 0.08f, 0.92f, 0.92f, 0.08f, 0.92f);
                break;
            case 2:
                setArea(0, 0f, 0.15f, 1f, 0.15f, 1f, 0.85f, 0f, 0.85f);
                break;
            case 3:
                setArea(0, 0.15f, 0f, 0.85f, 0f, 0.85f, 1f, 0.15f, 1f);
                break;
            case 4:
                setArea(0, 0.2f, 0.2f, 0.8f, 0.2f, 0.8f, 0.8f, 0.2f, 0.8f);
                break;
            case 5:
                setArea(0, 0f, 0f, 0.8f, 0f, 0.8f, 0.8f, 0f, 0.8f);
                break;
            default:
                break;
        }
    }
}
