/*
 * Starts PuzzleActivity the way the picker does, passing three solid-colour PNGs (red, green and
 * blue) in "photo_path", on a 360 by 720 dp screen with native graphics. Each test goes through
 * the bottom strip rvMain and the panels it opens, then checks the outcome by drawing views into
 * bitmaps. centres() turns each layout area's corner fractions into pixel coordinates of
 * layoutPuzzleView, so colour checks land in the middle of area i, where COLORS[i] is expected.
 * Helpers advance the main looper 300 ms at a time, click rows by scrolling to them first, and
 * poll for adapters that appear later. start must run first in every test, because it sets the
 * activity field and resets a static counter.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xiaopo.flying.puzzle.PuzzleView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.xiaopo.flying.puzzle.layout.slant.ThreeSlantLayout;
import com.xiaopo.flying.puzzle.layout.straight.ThreeStraightLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;

/** The collage screen, started the way the picker starts it: "photo_path" with three solid-colour photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class PuzzleActivityTest {
    /**
     * Photo i is drawn from COLORS[i], and the tests expect that colour in layout area i.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * Set by start; every helper reads it.
     */
    private PuzzleActivity activity;

    @Test
    public void photosFillTheDefaultLayoutAndALayoutThumbnailRelaysThem() {
        start();
        // The default layout is a ThreeSlantLayout with the three photos in order.
        assertTrue(activity.puzzleLayout instanceof ThreeSlantLayout);
        assertColorsInAreas(shot(activity.layoutPuzzleView));

        menu(0);
        assertEquals(View.VISIBLE, activity.layoutLayout.getVisibility());
        // The layout panel lists 12 thumbnails. Row 7 switches to ThreeStraightLayout with theme 1
        // and puts the photos back into areas 0 to 2.
        assertEquals(12, activity.rvLayout.getAdapter().getItemCount());
        clickItem(activity.rvLayout, 7);
        idle();
        assertTrue(activity.puzzleLayout instanceof ThreeStraightLayout);
        assertEquals(1, ((ThreeStraightLayout) activity.puzzleLayout).themeId);
        assertColorsInAreas(shot(activity.layoutPuzzleView));
    }

    @Test
    public void ratioChangesTheCanvasShape() {
        start();
        menu(1);
        waitFor(() -> activity.rvRatio.getAdapter() != null);
        // Ratio row 8 reshapes the canvas to 16:9 within 0.05, and the puzzle view keeps the
        // container's width.
        clickItem(activity.rvRatio, 8);
        idle();
        float shape = activity.layoutPuzzleView.getWidth() / (float) activity.layoutPuzzleView.getHeight();
        assertEquals(16f / 9f, shape, 0.05f);
        assertEquals(activity.layoutPuzzleView.getWidth(), activity.puzzleView.getWidth());
        assertColorsInAreas(shot(activity.layoutPuzzleView));
    }

    @Test
    public void borderAndBackgroundShowInTheGaps() {
        start();
        // A point 6 pixels inside the puzzle view's top-left corner is not red at first. With the
        // curve at 0 the red piece covers it, which is why it then serves as the sample point for
        // the background.
        int x = activity.puzzleView.getLeft() + 6;
        int y = activity.puzzleView.getTop() + 6;
        assertNotEquals(Color.RED, shot(activity.layoutPuzzleView).getPixel(x, y));
        menu(3);
        activity.seekBarCurve.setProgress(0);
        assertEquals(Color.RED, shot(activity.layoutPuzzleView).getPixel(x, y));
        activity.seekBarSize.setProgress(20);
        assertEquals("20", activity.tvSeekbarSize.getText().toString());

        menu(2);
        // The background panel lists three kinds: colour, gradient and wallpapers. The test waits
        // until all three rows are present.
        waitFor(() -> activity.rvBg.getAdapter() != null && activity.rvBg.getAdapter().getItemCount() == 3);
        clickItem(activity.rvBg, 0);
        assertEquals(View.VISIBLE, activity.layoutColor.getVisibility());
        // Colour row 1 opens an AlertDialog, and its positive button makes the sampled gap white.
        clickItem(activity.rvColor, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.WHITE, shot(activity.layoutPuzzleView).getPixel(x, y));

        // Back leaves the colour panel for the list of kinds. Wallpaper row 1 then paints the gap
        // in the colour of its drawable.
        activity.onBackPressed();
        clickItem(activity.rvBg, 2);
        assertEquals(View.VISIBLE, activity.layoutBgImages.getVisibility());
        clickItem(activity.rvBgImages, 1);
        assertEquals(pixel(activity.backgroundDrawables.get(1).drawable), shot(activity.layoutPuzzleView).getPixel(x, y));
    }

    @Test
    public void backFromColourOrWallpapersShowsTheBackgroundKindsOnTop() {
        start();
        for (int kind : new int[]{0, 2}) { // Colour, Wallpapers
            Object earlier = activity.rvBg.getAdapter(); // each opening loads the kinds again and binds a new row
            finger(activity.rvMain, 2);
            waitFor(() -> activity.rvBg.getAdapter() != earlier && activity.rvBg.getAdapter().getItemCount() == 3);
            // finger goes through the window, so the view actually drawn on top at the row's
            // centre takes the touch.
            finger(activity.rvBg, kind);
            assertEquals(View.VISIBLE, (kind == 0 ? activity.layoutColor : activity.layoutBgImages).getVisibility());
            back();
            // Choosing Gradient sets tvColor to "Gradient" and leaves layoutBackground hidden.
            finger(activity.rvBg, 1); // Gradient
            assertEquals("Gradient", activity.tvColor.getText().toString());
            assertEquals(View.GONE, activity.layoutBackground.getVisibility());
            back();
            // From there two back presses reach the main strip with layoutBackground hidden.
            back();
            assertEquals(View.GONE, activity.layoutBackground.getVisibility());
            assertEquals(View.VISIBLE, activity.rvMain.getVisibility());
        }
    }

    @Test
    public void frameEffectAndFilterCoverTheCollage() {
        start();
        Bitmap plain = shot(activity.layoutPuzzleView);
        menu(4);
        waitFor(() -> activity.rvFrame.getAdapter() != null);
        // Frame row 1 sets frames' foreground to frameItems(1)'s drawable, and row 0 removes it,
        // so the drawn collage is identical to the first shot again.
        clickItem(activity.rvFrame, 1);
        assertEquals(activity.frameItems.get(1).drawable, activity.frames.getForeground());
        assertTrue(!plain.sameAs(shot(activity.layoutPuzzleView)));
        clickItem(activity.rvFrame, 0);
        assertTrue(plain.sameAs(shot(activity.layoutPuzzleView)));

        menu(5);
        waitFor(() -> activity.rvEffect.getAdapter() != null);
        // Effect row 3 changes the colour at area 0's centre; effect row 0 restores the plain
        // collage.
        clickItem(activity.rvEffect, 3);
        assertEquals(activity.effectItems.get(3).drawable, activity.effects.getForeground());
        int[] c = centres();
        assertNotEquals(COLORS[0], shot(activity.layoutPuzzleView).getPixel(c[0], c[1]));
        clickItem(activity.rvEffect, 0);
        assertTrue(plain.sameAs(shot(activity.layoutPuzzleView)));

        menu(6);
        // The filter menu reuses rvBg and tvBg, with the label "Filter".
        assertEquals("Filter", activity.tvBg.getText().toString());
        clickItem(activity.rvBg, 2);
        // Filter row 2 sets a ColorDrawable of filterValues[2] over the collage; row 0 removes it.
        assertEquals(activity.filterValues[2], ((ColorDrawable) activity.filters.getForeground()).getColor());
        assertNotEquals(COLORS[0], shot(activity.layoutPuzzleView).getPixel(c[0], c[1]));
        clickItem(activity.rvBg, 0);
        assertTrue(plain.sameAs(shot(activity.layoutPuzzleView)));
    }

    @Test
    public void pieceMenuReplacesCropsFlipsAndRotatesTheTappedPiece() throws Exception {
        start();
        int[] c = centres();
        // Tapping the centre of area 1 selects that piece, hides rvMain and shows the piece menu.
        tap(c[2], c[3]);
        assertEquals(View.VISIBLE, activity.layoutPiece.getVisibility());
        assertEquals(View.GONE, activity.rvMain.getVisibility());
        PuzzlePiece piece = activity.puzzleView.getHandlingPiece();
        assertEquals(1, piece.areaIndex);

        float[] before = values(piece);
        // Matrix values 0 and 4 are the x and y scales, and 1 is the x skew. Flip rows 2 and 3
        // must change the sign of a scale, and rotate row 5 must leave a nonzero skew.
        clickItem(activity.rvPiece, 2);
        assertTrue(values(piece)[0] * before[0] < 0);
        clickItem(activity.rvPiece, 3);
        assertTrue(values(piece)[4] * before[4] < 0);
        clickItem(activity.rvPiece, 5);
        assertTrue(Math.abs(values(piece)[1]) > 0.01f);

        // Replace opens the picker with "replace" and a maximum of one photo. A yellow pick
        // repaints area 1 and updates photoPaths(1).
        clickItem(activity.rvPiece, 0);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MyImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("replace", picker.getStringExtra("activity"));
        assertEquals(1, MyImagePickerActivity.selectionConfig.maxCount);
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo(Color.YELLOW, "yellow")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", picked));
        assertEquals(Color.YELLOW, shot(activity.layoutPuzzleView).getPixel(c[2], c[3]));
        assertTrue(activity.photoPaths.get(1).toString().endsWith("yellow.png"));

        // The crop panel hides the ads view. Its Done swaps in a new drawable for the piece while
        // the area stays yellow.
        clickItem(activity.rvPiece, 1);
        assertEquals(View.VISIBLE, activity.layoutCrop.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ads).getVisibility());
        waitFor(() -> activity.rvCrop.getAdapter() != null);
        Drawable uncropped = activity.puzzleView.getHandlingPiece().drawable;
        activity.findViewById(R.id.ivDoneCrop).performClick();
        assertEquals(View.GONE, activity.layoutCrop.getVisibility());
        assertNotSame(uncropped, activity.puzzleView.getHandlingPiece().drawable);
        assertEquals(Color.YELLOW, shot(activity.layoutPuzzleView).getPixel(c[2], c[3]));
    }

    @Test
    public void tapsAndBackWalkOutOfPiecePanelsBeforeAskingToExit() {
        start();
        int[] c = centres();
        // A second tap on the piece that is already selected deselects it, and the main strip
        // returns.
        tap(c[0], c[1]);
        tap(c[0], c[1]);
        assertEquals(View.GONE, activity.layoutPiece.getVisibility());
        assertEquals(View.VISIBLE, activity.rvMain.getVisibility());

        tap(c[4], c[5]);
        clickItem(activity.rvPiece, 1);
        // Each back press closes only the innermost panel: crop, then the piece menu, then the
        // layout panel. Only from the main strip does back show the exit dialog.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.layoutCrop.getVisibility());
        assertEquals(View.VISIBLE, activity.layoutPiece.getVisibility());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.rvMain.getVisibility());
        menu(0);
        activity.onBackPressed();
        assertEquals(View.GONE, activity.layoutLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.rvMain.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.btnCancel).performClick();
        assertTrue(!activity.exitDialog.isShowing() && !activity.isFinishing());
    }

    @Test
    public void stickerAndTextComeBackFromTheirScreens() {
        start();
        menu(7);
        // The sticker screen is pushed onto the back stack under the name "Sticker". Done pops it
        // and adds one sticker.
        assertEquals("Sticker", activity.fragmentManager.getBackStackEntryAt(0).getName());
        RecyclerView grid = activity.stickerFragment.getView().findViewById(R.id.rvSticker);
        waitFor(() -> grid.getAdapter() != null);
        clickItem(grid, 0);
        activity.stickerFragment.getView().findViewById(R.id.buttonDone).performClick();
        idle();
        assertEquals(0, activity.fragmentManager.getBackStackEntryCount());
        assertEquals(1, activity.stickerView.getStickers().size());

        menu(8);
        assertEquals("Text", activity.fragmentManager.getBackStackEntryAt(0).getName());
        View text = activity.textEditorFragment.getView();
        ((EditText) text.findViewById(R.id.etText)).setText("Hello");
        text.findViewById(R.id.buttonDone).performClick();
        idle();
        assertEquals(2, activity.stickerView.getStickers().size());
    }

    @Test
    public void saveWritesThePngTheAlbumReadsAndOpensTheDisplayScreen() {
        MediaStoreHost.install();
        start();
        int[] c = centres();
        activity.findViewById(R.id.buttonSave).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Collage");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The file is named "Image" followed by digits, with a .png extension.
        assertTrue(saved[0].getName().matches("Image \\d+\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        for (int i = 0; i < 3; i++) {
            // centres() uses layoutPuzzleView's coordinates, so these checks hold only while the
            // PNG is drawn from that view's origin at the same size.
            assertEquals(COLORS[i], png.getPixel(c[2 * i], c[2 * i + 1]));
        }
        View mark = activity.findViewById(R.id.layoutWatermark);
        // The pixel at the watermark's centre in the saved PNG must not be area 2's plain blue.
        assertNotEquals(COLORS[2], png.getPixel(mark.getLeft() + mark.getWidth() / 2, mark.getTop() + mark.getHeight() / 2));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent display = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDisplayActivity.class.getName(), display.getComponent().getClassName());
        assertEquals("Collage", display.getStringExtra("class"));
        assertEquals(saved[0].getName(), display.getStringExtra("fileName"));
    }

    @Test
    public void watermarkOffersAdAndPurchaseButStaysAndBackAsksBeforeLeaving() {
        // firstLaunch is reset in finally before the back check, so a failed assertion cannot
        // leave it set for later tests.
        MyApplication.firstLaunch = true;
        try {
            start();
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, Watch Ad only shows a toast and the watermark stays.
            shadowOf(cm).setActiveNetworkInfo(null);
            View mark = activity.findViewById(R.id.layoutWatermark);
            mark.performClick();
            BottomSheetDialog dialog = (BottomSheetDialog) ShadowDialog.getLatestDialog();
            assertEquals("Remove Watermark", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
            Button watch = dialog.findViewById(R.id.btnOk);
            assertEquals("Watch Ad", watch.getText().toString());
            watch.performClick();
            assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, mark.getVisibility());

            mark.performClick();
            Button remove = ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnCancel);
            assertEquals("Remove Ads", remove.getText().toString());
            // Remove Ads starts no activity, leaves adsStatus at "false", and keeps the watermark.
            remove.performClick();
            idle();
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            assertEquals("false", MyApplication.adsStatus);
            assertEquals(View.VISIBLE, mark.getVisibility());
        } finally {
            MyApplication.firstLaunch = false;
        }

        activity.onBackPressed();
        BottomSheetDialog exit = activity.exitDialog;
        assertTrue(exit.isShowing());
        assertEquals("Exit without saving", ((TextView) exit.findViewById(R.id.title)).getText().toString());
        exit.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }

    private void start() {
        // A fresh process starts with the screen's statics at 0; Robolectric keeps them between tests.
        PuzzleActivity.gradientPanelRuns = 0;
        // One 120 by 90 PNG is written per colour, named photo0 to photo2, in the cache folder.
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            paths.add(photo(COLORS[i], "photo" + i).getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuzzleActivity.class).putStringArrayListExtra("photo_path", paths);
        activity = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        idle();
    }

    private static File photo(int color, String name) {
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            // A write failure is turned into an AssertionError so the test fails at this point.
            throw new AssertionError(e);
        }
        return file;
    }

    /** Each area's centre in layoutPuzzleView's coordinates: x0, y0, x1, y1, ... */
    private int[] centres() {
        PuzzleView view = activity.puzzleView;
        // Padding is subtracted so that the corner fractions scale to the drawable area only.
        int w = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int h = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        int[] out = new int[2 * activity.puzzleLayout.getAreaCount()];
        for (int i = 0; i < out.length / 2; i++) {
            float[] a = activity.puzzleLayout.getAreas().get(i);
            // An area's eight floats are four corner points. The average of the x values times the
            // width gives the centre: corners at x = 0, 0.5, 0.5 and 0 average to 0.25, which is
            // 75 for w = 300, and the view's left edge plus its padding is then added.
            out[2 * i] = view.getLeft() + view.getPaddingLeft() + (int) ((a[0] + a[2] + a[4] + a[6]) / 4 * w);
            out[2 * i + 1] = view.getTop() + view.getPaddingTop() + (int) ((a[1] + a[3] + a[5] + a[7]) / 4 * h);
        }
        return out;
    }

    private void assertColorsInAreas(Bitmap shot) {
        int[] c = centres();
        for (int i = 0; i < COLORS.length; i++) {
            assertEquals("area " + i, COLORS[i], shot.getPixel(c[2 * i], c[2 * i + 1]));
        }
    }

    /** The colour a solid placeholder drawable paints. */
    private static int pixel(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The copy comes from the constant state, so setting its bounds leaves the activity's own
        // drawable untouched. The sample is taken from the middle of the 8 by 8 bitmap.
        Drawable copy = drawable.getConstantState().newDrawable();
        copy.setBounds(0, 0, 8, 8);
        copy.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    private static Bitmap shot(View view) {
        // Draws the view at its current size, foregrounds included, which is how frames, effects
        // and filters show up in the pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void menu(int position) {
        // A panel may have hidden rvMain, so it is made visible before its row is clicked.
        activity.rvMain.setVisibility(View.VISIBLE);
        clickItem(activity.rvMain, position);
        idle();
    }

    private void tap(int x, int y) {
        PuzzleView view = activity.puzzleView;
        long now = SystemClock.uptimeMillis();
        // x and y are in layoutPuzzleView's coordinates; subtracting the puzzle view's left and
        // top makes them local. Down and up share a timestamp, so this is a plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - view.getLeft(), y - view.getTop(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x - view.getLeft(), y - view.getTop(), 0));
        idle();
    }

    /** A finger on the row's centre, through the window: the view drawn on top there takes it. */
    private void finger(RecyclerView list, int position) {
        // The row must already be laid out, because findViewHolderForAdapterPosition returns null
        // for a position that is not.
        idle();
        AlbumFiles.finger(activity, list.findViewHolderForAdapterPosition(position).itemView);
        idle();
    }

    private void back() {
        // A key press, down then up, runs the activity's back handling the same way a real press
        // would.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static float[] values(PuzzlePiece piece) {
        float[] v = new float[9];
        piece.matrix.getValues(v);
        return v;
    }

    /** Clicks the row's clickable view, as a finger on the strip would. */
    private void clickItem(RecyclerView list, int position) {
        idle();
        // Scrolling first and then idling lays the row out, so a holder exists for positions
        // beyond the visible part of the strip.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        assertTrue(clickFirst(holder.itemView));
        idle();
    }

    /**
     * Depth first: the row itself is tried first, then its children in order. It returns false
     * when nothing has a click listener, which makes clickItem's assertion fail.
     */
    private static boolean clickFirst(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickFirst(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 200 polls, each a 10 ms real sleep plus 300 ms of looper time, which gives about 2
        // s of real time and 60 s of looper time. The final assert fails if the condition never
        // holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        // Runs every main-looper task that falls due within 300 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
