/*
 * Drives MyMirrorActivity under Robolectric with native graphics and checks what the mirror shows
 * by drawing viewsLayout into a bitmap and sampling pixels a few pixels in from each edge and from
 * the centre line. The red and blue helpers sort a sampled pixel into one of the two colours, so a
 * test can tell which way each half runs. The tool helper opens a main tool by its row, and the
 * layout helper opens the mirror option strip and picks a layout. Starting the activity, tapping
 * rows, capturing and waiting are all done through EditorTest's static helpers. The tests share no
 * state except MyApplication.firstLaunch, which the network test sets and resets in a finally
 * block.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.await;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.capture;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.latestDialog;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.pickFile;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.settle;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.start;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorTest {

    /**
     * Taps row position of the main tool strip, aiming at the row's R.id.item view. The tests
     * below use row 0 for replace, 1 for mirror options, 2 for frames, 3 for effects, 4 for
     * filters and 5 for stickers, as their awaits and assertions show.
     */
    private static void tool(MyMirrorActivity activity, int position) {
        tap(activity.mainToolRecycler, position, R.id.item);
    }

    /**
     * The first call opens the mirror option strip with tool row 1 and waits until its adapter
     * exists. Later calls in the same test skip that step and go straight to the option row, so
     * several layouts can be tried one after another.
     */
    private static void layout(MyMirrorActivity activity, int position) throws Exception {
        if (activity.mirrorAdapter == null) {
            tool(activity, 1);
            await(() -> activity.mirrorAdapter != null);
        }
        tap(activity.mirrorOptionsRecycler, position, R.id.btnColor);
    }

    /**
     * Loose thresholds, red above 200 with blue under 50, accept a pixel that is strongly red
     * without requiring it to be exactly pure red; green is not checked.
     */
    private static boolean red(int c) {
        return Color.red(c) > 200 && Color.blue(c) < 50;
    }

    private static boolean blue(int c) {
        return Color.blue(c) > 200 && Color.red(c) < 50;
    }

    @Test
    public void opensWithTheSecondHalfMirrored() throws Exception {
        // With no option chosen, the left half runs red to blue and the right half runs blue to
        // red, so the halves meet as mirror images at w/2. For w = 400 the samples are taken at x
        // = 3, 197, 203 and 397, which keeps them off the outer edges and the seam.
        Bitmap out = capture(start(MyMirrorActivity.class).viewsLayout);
        int w = out.getWidth(), mid = out.getHeight() / 2;
        assertTrue(red(out.getPixel(3, mid)) && blue(out.getPixel(w / 2 - 3, mid)));
        assertTrue(blue(out.getPixel(w / 2 + 3, mid)) && red(out.getPixel(w - 3, mid)));
    }

    @Test
    public void mirrorOptionsFlipTheHalves() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        layout(activity, 0); // side by side, second half flipped
        // The option strip holds 17 layouts, so the rows used below (0, 1, 5 and 11) are all in
        // range.
        assertEquals(17, activity.mirrorAdapter.getItemCount());
        Bitmap out = capture(activity.viewsLayout);
        int w = out.getWidth(), mid = out.getHeight() / 2;
        assertTrue(red(out.getPixel(3, mid)) && blue(out.getPixel(w / 2 - 3, mid)));
        assertTrue(blue(out.getPixel(w / 2 + 3, mid)) && red(out.getPixel(w - 3, mid)));

        layout(activity, 1); // side by side, first half flipped
        out = capture(activity.viewsLayout);
        assertTrue(blue(out.getPixel(3, mid)) && red(out.getPixel(w / 2 - 3, mid)));
        assertTrue(red(out.getPixel(w / 2 + 3, mid)) && blue(out.getPixel(w - 3, mid)));

        layout(activity, 5); // one above the other, lower half flipped
        out = capture(activity.viewsLayout);
        int h = out.getHeight();
        // For the stacked layout the samples move to h/4, which lies inside the upper half, and
        // 3h/4, which lies inside the lower half. The lower half reads blue on the left and red on
        // the right, the reverse of the upper half.
        assertTrue(red(out.getPixel(3, h / 4)) && blue(out.getPixel(w - 3, h / 4)));
        assertTrue(blue(out.getPixel(3, h * 3 / 4)) && red(out.getPixel(w - 3, h * 3 / 4)));
        // Split layouts such as 5 keep layoutMode at "normal". Option 11 switches it to "merged"
        // and builds a mergedBitmap 200 pixels wide.
        assertEquals("normal", activity.layoutMode);

        layout(activity, 11); // the doubled photo, as in layout 7
        assertEquals("merged", activity.layoutMode);
        assertEquals(200, activity.mergedBitmap.getWidth());
    }

    @Test
    public void replaceKeepsTheMirrorLayout() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        layout(activity, 5);
        tool(activity, 0);
        // The replace tool starts a picker for a result, and its intent carries the extra activity
        // = "replace". The pick is then fed back through EditorTest.pickFile.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("replace", pick.intent.getStringExtra("activity"));
        pickFile(activity, pick.intent, new File(EditorTest.writePhoto("gy.png", Color.GREEN, Color.YELLOW)));
        // settle lets the newly picked photo load before the capture.
        settle();
        Bitmap out = capture(activity.viewsLayout);
        int w = out.getWidth(), h = out.getHeight();
        // Green at the top-left and at the bottom-right shows that the new photo took both halves
        // while layout 5's flipped lower half was kept. The orientation field stays at 1
        // afterwards.
        assertEquals(Color.GREEN, out.getPixel(3, h / 4));
        assertEquals(Color.GREEN, out.getPixel(w - 3, h * 3 / 4)); // lower half still flipped
        assertEquals(1, activity.orientation);
    }

    @Test
    public void replaceWithAnUnreadableFileKeepsThePhoto() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        tool(activity, 0);
        // Plain text bytes cannot decode as an image. A red pixel at the left edge afterwards
        // shows that the photo already on screen was kept.
        File bad = new File(activity.getCacheDir(), "bad.png");
        java.nio.file.Files.write(bad.toPath(), "not a picture".getBytes());
        pickFile(activity, shadowOf(activity).getNextStartedActivityForResult().intent, bad);
        assertTrue(red(capture(activity.viewsLayout).getPixel(3, activity.viewsLayout.getHeight() / 2)));
    }

    @Test
    public void zoomingOneHalfZoomsTheOther() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        layout(activity, 0);
        Bitmap before = capture(activity.viewsLayout);
        TouchImageView first = activity.firstImageView;
        // Two down and up pairs, 100 ms apart, land on the same spot of the first half. The main
        // looper is advanced between them so the pair is delivered as a double tap.
        long t = 0;
        for (int tapIndex = 0; tapIndex < 2; tapIndex++) { // double tap zooms in
            first.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 40, 100, 0));
            first.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 40, 100, 0));
            t += 100;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        settle();
        Bitmap after = capture(activity.viewsLayout);
        int w = after.getWidth(), mid = after.getHeight() / 2;
        // The pixel just left of the centre, 60 rows below the middle, must change after the zoom.
        // Every seventh column of that row must then equal its mirror column w-1-x, so the second
        // half followed the first; for w = 400, column 2 pairs with column 397.
        assertNotEquals(before.getPixel(w / 2 - 3, mid + 60), after.getPixel(w / 2 - 3, mid + 60));
        for (int x = 2; x < w / 2; x += 7) {
            assertEquals(after.getPixel(x, mid + 60), after.getPixel(w - 1 - x, mid + 60));
        }
    }

    @Test
    public void effectFrameAndFilterApply() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        // Taken before any change, so the filter step can later prove that drawing the swatches
        // did not alter the photo.
        Bitmap half = capture(activity.firstImageView);
        tool(activity, 3);
        await(() -> activity.effectAdapter != null);
        // Effect rows are also tapped through frameRecycler. Row 32 gives effect33 and, after tool
        // 2, row 31 gives frame32. Comparing ConstantState works because drawables loaded from the
        // same resource share one.
        tap(activity.frameRecycler, 32, R.id.btnColor);
        assertSame(ContextCompat.getDrawable(activity, R.drawable.effect33).getConstantState(),
                activity.effectsContainer.getForeground().getConstantState());
        tool(activity, 2);
        await(() -> activity.frameAdapter != null);
        tap(activity.frameRecycler, 31, R.id.btnColor);
        assertSame(ContextCompat.getDrawable(activity, R.drawable.frame32).getConstantState(),
                activity.framesContainer.getForeground().getConstantState());
        // Done closes the frame panel before the filter tool is opened.
        activity.findViewById(R.id.ivDoneFrame).performClick();
        tool(activity, 4);
        tap(activity.bgRecycler, 2, R.id.btnColor);
        // Filter row 2 sets filtersContainer's foreground to a ColorDrawable of filterColors[2].
        assertEquals(activity.filterColors[2], ((ColorDrawable) activity.filtersContainer.getForeground()).getColor());
        capture(activity.bgRecycler); // drawing the swatches leaves the photo as it was
        assertTrue(half.sameAs(capture(activity.firstImageView)));
        // Closing the filter panel brings back the main tool strip.
        activity.findViewById(R.id.ivCloseBg).performClick();
        assertEquals(View.VISIBLE, activity.mainToolRecycler.getVisibility());
    }

    @Test
    public void stickerLandsOnTheMirror() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        tool(activity, 5);
        app.sticker.StickerFragment stickers = activity.stickerFragment;
        await(() -> stickers.stickerAdapter != null);
        // Sticker row 3 is chosen, and Done must both add the sticker and pop the fragment off the
        // back stack.
        tap(stickers.stickerRecycler, 3, R.id.btnColor);
        stickers.getView().findViewById(R.id.buttonDone).performClick();
        settle();
        assertEquals(1, activity.stickerView.getStickers().size());
        assertEquals(0, activity.fragmentManager.getBackStackEntryCount());
    }

    @Test
    public void saveWritesPngAndOpensDisplay() throws Exception {
        MediaStoreHost.install();
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        // The save writes into DCIM/Photo Collage under external storage. Exactly one PNG there,
        // the same size as viewsLayout, shows that the whole layout was rendered.
        activity.findViewById(R.id.buttonSave).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Collage").listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(activity.viewsLayout.getWidth(), png.getWidth());
        assertEquals(activity.viewsLayout.getHeight(), png.getHeight());
        // The display screen is started after a delay; 1600 ms of looper time is enough for it to
        // appear among the started activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDisplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Collage", next.getStringExtra("class"));
        assertEquals(saved[0].getName(), next.getStringExtra("fileName"));
    }

    @Test
    public void watchAdWithRewardsOnDependsOnTheNetwork() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        View mark = activity.findViewById(R.id.layoutWatermark);
        android.net.ConnectivityManager network = activity.getSystemService(android.net.ConnectivityManager.class);
        // firstLaunch is static, so it is set back to false in finally; otherwise later tests
        // would start with it still set.
        MyApplication.firstLaunch = true;
        try {
            // With no active network, Watch Ad only shows a toast and the watermark stays.
            shadowOf(network).setActiveNetworkInfo(null);
            mark.performClick();
            latestDialog().findViewById(R.id.btnOk).performClick();
            assertEquals("No internet connection", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, mark.getVisibility());
            // a rewarded ad that is shown but never rewards leaves the watermark
            activity.rewardedAd = new com.google.android.gms.ads.rewarded.RewardedAd();
            mark.performClick();
            latestDialog().findViewById(R.id.btnOk).performClick();
            assertEquals(View.VISIBLE, mark.getVisibility());
            // online without an ad: an interstitial is asked for and the watermark goes
            activity.rewardedAd = null;
            shadowOf(network).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0,
                    true, android.net.NetworkInfo.State.CONNECTED));
            mark.performClick();
            latestDialog().findViewById(R.id.btnOk).performClick();
            assertEquals(View.GONE, mark.getVisibility());
        } finally {
            MyApplication.firstLaunch = false;
        }
    }

    @Test
    public void watermarkStaysAndBackAsksBeforeLeaving() throws Exception {
        MyMirrorActivity activity = start(MyMirrorActivity.class);
        View mark = activity.findViewById(R.id.layoutWatermark);
        // The first dialog's OK dismisses it. On the second dialog, Remove Ads leaves the
        // watermark visible.
        mark.performClick();
        Dialog dialog = latestDialog();
        ((Button) dialog.findViewById(R.id.btnOk)).performClick();
        assertFalse(dialog.isShowing());
        mark.performClick();
        Button removeAds = latestDialog().findViewById(R.id.btnCancel);
        assertEquals("Remove Ads", removeAds.getText().toString());
        removeAds.performClick();
        settle();
        assertEquals(View.VISIBLE, mark.getVisibility());

        // Back does not leave at once. It shows a dialog, and only its OK finishes the activity.
        activity.onBackPressed();
        Dialog exit = latestDialog();
        assertNotNull(exit.findViewById(R.id.btnOk));
        exit.findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }
}
