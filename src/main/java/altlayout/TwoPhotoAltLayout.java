package altlayout;

import custom.CustomLayout;

/** The two-photo layouts of the slant family; every theme has exactly two areas. */
public class TwoPhotoAltLayout extends CustomLayout {
    public TwoPhotoAltLayout(int theme) {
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
