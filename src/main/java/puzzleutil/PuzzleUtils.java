/*
 * Maps a layout family and a photo count to a concrete puzzle layout, passing theme unchanged to
 * its constructor.
 */
package puzzleutil;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import com.xiaopo.flying.puzzle.layout.slant.OneSlantLayout;
import com.xiaopo.flying.puzzle.layout.slant.ThreeSlantLayout;
import com.xiaopo.flying.puzzle.layout.slant.TwoSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.EightStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FiveStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.FourStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.NineStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.OneStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SevenStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.SixStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.ThreeStraightLayout;
import com.xiaopo.flying.puzzle.layout.straight.TwoStraightLayout;

/** Builds a collage layout from its family (0 = slant, otherwise grid), photo count and theme. */
public final class PuzzleUtils {
    private PuzzleUtils() {
    }

    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        // Family 0 has slant layouts only for 1 to 3 photos; other counts fall through to the grid
        // switch, so getPuzzleLayout(0, 5, t) returns FiveStraightLayout(t).
        if (type == 0) {
            switch (count) {
                case 1:
                    return new OneSlantLayout(theme);
                case 2:
                    return new TwoSlantLayout(theme);
                case 3:
                    return new ThreeSlantLayout(theme);
                // break leaves this switch without returning, which sends the call on to the grid
                // switch.
                default:
                    break;
            }
        }
        // Every type other than 0 comes straight here.
        switch (count) {
            case 1:
                return new OneStraightLayout(theme);
            case 2:
                return new TwoStraightLayout(theme);
            case 3:
                return new ThreeStraightLayout(theme);
            case 4:
                return new FourStraightLayout(theme);
            case 5:
                return new FiveStraightLayout(theme);
            case 6:
                return new SixStraightLayout(theme);
            case 7:
                return new SevenStraightLayout(theme);
            case 8:
                return new EightStraightLayout(theme);
            // Counts above 8, as well as 0 and negatives, all land here: count 12 and count 0 both
            // return NineStraightLayout.
            default:
                return new NineStraightLayout(theme);
        }
    }
}
