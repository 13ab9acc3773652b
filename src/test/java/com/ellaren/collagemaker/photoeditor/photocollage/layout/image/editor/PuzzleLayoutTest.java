/*
 * Checks, under Robolectric with native graphics, every layout that PuzzleUtils.getPuzzleLayout
 * returns for photo counts 1 to 9 and layout types 0 and 1. Each layout must have exactly n areas,
 * be a NumberSlantLayout for type 0 or a NumberStraightLayout for type 1, and store the requested
 * theme index in themeId. The themes for one count and type must also produce different area
 * geometry.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xiaopo.flying.puzzle.PuzzleLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.xiaopo.flying.puzzle.layout.slant.NumberSlantLayout;
import puzzleutil.PuzzleUtils;
import com.xiaopo.flying.puzzle.layout.straight.NumberStraightLayout;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleLayoutTest {

    /** Every theme the collage screen offers for N photos has exactly N areas, and the themes differ. */
    @Test
    public void everyThemeHasOneAreaPerPhoto() {
        // Both arrays hold theme counts indexed by photo count, and index 0 is never read because
        // n starts at 1; slant themes exist only for n 1 to 3.
        int[] slantThemes = {0, 4, 2, 6};
        int[] gridThemes = {0, 6, 6, 6, 8, 17, 12, 9, 11, 8};
        for (int n = 1; n <= 9; n++) {
            for (int type = 0; type <= 1; type++) {
                // Type 0 with n above 3 yields 0 themes, so the theme loop is skipped; for example
                // type 1 with n 5 walks themes 0 to 16.
                int themes = type == 0 && n <= 3 ? slantThemes[n] : type == 1 ? gridThemes[n] : 0;
                Set<String> shapes = new HashSet<>();
                for (int theme = 0; theme < themes; theme++) {
                    PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(type, n, theme);
                    assertEquals("type " + type + " n " + n + " theme " + theme, n, layout.getAreaCount());
                    assertTrue(type == 0 ? layout instanceof NumberSlantLayout : layout instanceof NumberStraightLayout);
                    assertEquals(theme, type == 0 ? ((NumberSlantLayout) layout).themeId : ((NumberStraightLayout) layout).themeId);
                    // Joining Arrays.toString of every area makes one key per layout, so two
                    // themes with identical area lists collapse into a single set entry.
                    StringBuilder shape = new StringBuilder();
                    for (float[] area : layout.getAreas()) {
                        shape.append(Arrays.toString(area));
                    }
                    shapes.add(shape.toString());
                }
                // Distinctness is asserted only from two photos up; for n 1 the set size is not
                // compared with the theme count.
                if (n > 1) {
                    assertEquals("distinct themes for type " + type + " n " + n, themes, shapes.size());
                }
            }
        }
    }
}
