package altlayout;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;

/** The two-photo layouts of the slant family; every theme has exactly two areas. */
public class TwoPhotoAltLayout extends NumberSlantLayout {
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
