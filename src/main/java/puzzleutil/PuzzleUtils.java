package puzzleutil;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import altlayout.OnePhotoAltLayout;
import altlayout.ThreePhotoAltLayout;
import altlayout.TwoPhotoAltLayout;
import photolayout.EightPhotoLayout;
import photolayout.FivePhotoLayout;
import photolayout.FourPhotoLayout;
import photolayout.NinePhotoLayout;
import photolayout.OnePhotoLayout;
import photolayout.SevenPhotoLayout;
import photolayout.SixPhotoLayout;
import photolayout.ThreePhotoLayout;
import photolayout.TwoPhotoLayout;

/** Builds a collage layout from its family (0 = slant, otherwise grid), photo count and theme. */
public final class PuzzleUtils {
    private PuzzleUtils() {
    }

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        if (type == 0) {
            switch (count) {
                case 1:
                    return new OnePhotoAltLayout(theme);
                case 2:
                    return new TwoPhotoAltLayout(theme);
                case 3:
                    return new ThreePhotoAltLayout(theme);
                default:
                    break;
            }
        }
        switch (count) {
            case 1:
                return new OnePhotoLayout(theme);
            case 2:
                return new TwoPhotoLayout(theme);
            case 3:
                return new ThreePhotoLayout(theme);
            case 4:
                return new FourPhotoLayout(theme);
            case 5:
                return new FivePhotoLayout(theme);
            case 6:
                return new SixPhotoLayout(theme);
            case 7:
                return new SevenPhotoLayout(theme);
            case 8:
                return new EightPhotoLayout(theme);
            default:
                return new NinePhotoLayout(theme);
        }
    }
}
