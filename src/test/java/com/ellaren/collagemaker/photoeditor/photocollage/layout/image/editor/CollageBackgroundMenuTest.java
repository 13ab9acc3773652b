/*
 * Opens the collage screen on two generated photos and walks its Background tool. Row 2 of the
 * main strip opens the tool, and background rows 0, 1 and 2 switch between the colour, gradient
 * and wallpaper panels. It reuses EditorTest's helpers: tap binds a row into a fresh holder and
 * clicks it, and await polls and asserts until a loader has published its adapter. Each colour or
 * gradient tap is checked on the puzzle view's background drawable. The last steps check that
 * reopening the tool, or building a second collage, creates fresh adapters without disturbing the
 * earlier ones.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.await;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.settle;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.tap;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import app.collage.adapter.BackgroundAdapter;
import model.DrawableItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The collage's Background tool, made of this area's Background, Color and BackgroundGradient adapters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageBackgroundMenuTest {

    @Test
    public void colourGradientAndWallpaperRowsColourThePuzzle() throws Exception {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(writePhoto("a.png", Color.RED, Color.BLUE));
        photos.add(writePhoto("b.png", Color.GREEN, Color.YELLOW));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class)
                .putStringArrayListExtra("photo_path", photos);
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        settle();
        // The Background tool's adapter appears only once its loader finishes, hence the await.
        tap(activity.rvMain, 2, R.id.item);
        await(() -> activity.backgroundAdapter != null);

        tap(activity.rvBg, 0, R.id.img_item); // Color
        assertEquals(View.VISIBLE, activity.layoutColor.getVisibility());
        // Row 5 must apply colors[5] as a plain ColorDrawable background. Rows 0 and 1 behave
        // differently, as the next taps show.
        tap(activity.rvColor, 5, R.id.btnColor);
        assertEquals(activity.colors[5], ((ColorDrawable) activity.puzzleView.getBackground()).getColor());
        tap(activity.rvColor, 0, R.id.btnColor); // back to white
        assertEquals(Color.WHITE, ((ColorDrawable) activity.puzzleView.getBackground()).getColor());
        tap(activity.rvColor, 1, R.id.btnColor); // the colour wheel
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        tap(activity.rvBg, 1, R.id.img_item); // Gradient
        await(() -> activity.gradientAdapter != null);
        tap(activity.rvColorPanel, 2, R.id.btnColor);
        // Matching constant states shows gradient2 was applied, because two loads of one resource
        // share a constant state.
        assertSame(ContextCompat.getDrawable(activity, R.drawable.gradient2).getConstantState(),
                activity.puzzleView.getBackground().getConstantState());

        tap(activity.rvBg, 2, R.id.img_item); // Wallpapers
        assertEquals(View.VISIBLE, activity.layoutBgImages.getVisibility());
        assertEquals(View.GONE, activity.layoutColor.getVisibility());
        // Choosing wallpapers hides the colour panel and fills the wallpaper strip with 19 rows.
        assertEquals(19, activity.rvBgImages.getAdapter().getItemCount());

        // opening Background again loads new lists, leaving the list that the shown row reads alone
        BackgroundAdapter shown = activity.backgroundAdapter;
        // The rows are copied before reopening so the old adapter's items can be compared once the
        // reload replaces activity.backgroundAdapter.
        List<DrawableItem> rows = new ArrayList<>(shown.items);
        tap(activity.rvMain, 2, R.id.item);
        // Waits on identity: the field holds a different adapter once the reload completes.
        await(() -> activity.backgroundAdapter != shown);
        assertEquals(rows, shown.items);

        // a later collage builds its own gradient row even though the static count has moved on
        PuzzleActivity next = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        settle();
        tap(next.rvMain, 2, R.id.item);
        await(() -> next.backgroundAdapter != null);
        tap(next.rvBg, 1, R.id.img_item);
        // await asserts, so the test fails here if the second screen never builds its gradient
        // adapter.
        await(() -> next.gradientAdapter != null);
    }
}
