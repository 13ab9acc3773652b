// Stands in for the puzzle library's TwoSlantLayout.
package com.xiaopo.flying.puzzle.layout.slant;

/** The two-photo layouts of the slant family; every theme has exactly two areas. */
public class TwoSlantLayout extends NumberSlantLayout {
    public TwoSlantLayout(int theme) {
        themeId = theme;
    }

    @Override
    public void layout() {
        switch (themeId) {
            case 1:
                addSlantLine(0, true, 0.65f, 0.35f);
                break;
            default:
                addSlantLine(0, false, 0.65f, 0.35f);
                break;
        }
    }
}
