package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import custom.CustomLayout;
import photolayout.TwoPhotoLayout;
import puzzle.GridPiece;
import puzzleutil.PuzzleUtils;
import straight.StraightLayout;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PuzzleLayoutTest {

    /** Every theme the collage screen offers for N photos has exactly N areas, and the themes differ. */
    @Test
    public void everyThemeHasOneAreaPerPhoto() {
        int[] slantThemes = {0, 4, 2, 6};
        int[] gridThemes = {0, 6, 6, 6, 8, 17, 12, 9, 11, 8};
        for (int n = 1; n <= 9; n++) {
            for (int type = 0; type <= 1; type++) {
                int themes = type == 0 && n <= 3 ? slantThemes[n] : type == 1 ? gridThemes[n] : 0;
                Set<String> shapes = new HashSet<>();
                for (int theme = 0; theme < themes; theme++) {
                    PuzzleLayout layout = PuzzleUtils.getPuzzleLayout(type, n, theme);
                    assertEquals("type " + type + " n " + n + " theme " + theme, n, layout.getAreaCount());
                    assertTrue(type == 0 ? layout instanceof CustomLayout : layout instanceof StraightLayout);
                    assertEquals(theme, type == 0 ? ((CustomLayout) layout).themeId : ((StraightLayout) layout).themeId);
                    StringBuilder shape = new StringBuilder();
                    for (float[] area : layout.getAreas()) {
                        shape.append(Arrays.toString(area));
                    }
                    shapes.add(shape.toString());
                }
                if (n > 1) {
                    assertEquals("distinct themes for type " + type + " n " + n, themes, shapes.size());
                }
            }
        }
    }

    /** Photos fill their areas centre-cropped; a tap selects a piece, a second tap or a tap on the gap unselects it. */
    @Test
    public void tapSelectsAndUnselectsPieces() {
        PuzzleView view = new PuzzleView(RuntimeEnvironment.getApplication());
        view.setPuzzleLayout(new TwoPhotoLayout(0));
        view.setPiecePadding(10);
        view.measure(200, 100);
        view.layout(0, 0, 200, 100);
        List<Bitmap> photos = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap b = Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888);
            b.eraseColor(color);
            photos.add(b);
        }
        photos.add(1, null);
        view.addPieces(photos);
        view.setBackgroundColor(Color.WHITE);
        Bitmap shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        assertEquals(Color.RED, shot.getPixel(50, 50));
        assertEquals(Color.BLUE, shot.getPixel(150, 50));
        assertEquals(Color.WHITE, shot.getPixel(100, 50));

        List<String> calls = new ArrayList<>();
        view.setOnPieceSelectedListener((piece, index) -> calls.add("selected " + index));
        view.setOnPieceUnselectedListener(index -> calls.add("unselected " + index));
        tap(view, 150, 50);
        GridPiece right = view.getHandlingPiece();
        assertEquals(1, right.areaIndex);
        tap(view, 40, 50);
        tap(view, 40, 50);
        tap(view, 150, 50);
        tap(view, 100, 50);
        assertNull(view.getHandlingPiece());
        assertEquals(Arrays.asList("selected 1", "selected 0", "unselected 0", "selected 1", "unselected 1"), calls);
        view.setTouchEnable(false);
        assertTrue(!view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 50)));
        assertSame(null, view.getHandlingPiece());
    }

    private static void tap(PuzzleView view, float x, float y) {
        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, x, y));
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
