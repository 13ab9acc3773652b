/*
 * Exercises the single-photo editor, MyEditorActivity, tool by tool under Robolectric with native
 * graphics and the BlurHost blur. start writes a 200 by 100 photo, half red and half blue, to the
 * cache, opens the screen on it and lets the main looper run for half a second. Tests then open
 * tools by tapping rows of the main tool strip, wait for loader threads with await, and check
 * bitmaps, foregrounds, visibilities and pixels of the rendered canvas. The static helpers are
 * shared: CollageBackgroundMenuTest imports writePhoto, settle, tap and await.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BlurHost.class)
public class EditorTest {

    /** A 200x100 photo, left half red, right half blue (decoded at half size: 100x50). */
    static String writePhoto() throws Exception {
        return writePhoto("photo.png", Color.RED, Color.BLUE);
    }

    /**
     * x 0 to 99 take left and x 100 to 199 take right, so any decode keeps the split at half the
     * width.
     */
    static String writePhoto(String name, int left, int right) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++)
            for (int y = 0; y < 100; y++)
                photo.setPixel(x, y, x < 100 ? left : right);
        // Files go in the application's cache dir under the given name, so a later call with the
        // same name overwrites the earlier photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    static <T extends Activity> T start(Class<T> screen) throws Exception {
        // photo_path carries a file path string, not a URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("photo_path", writePhoto());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    static void settle() {
        // Advances the looper clock by 500 ms, which also runs posts delayed within that time. A
        // plain idle would leave those waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Binds row {@code position} of the strip's adapter into a fresh row view and taps it. */
    static void tap(RecyclerView strip, int position, int viewId) {
        RecyclerView.Adapter adapter = strip.getAdapter();
        // A holder made outside the RecyclerView needs no layout or scrolling. Binding it attaches
        // the adapter's listener for that position, and the click runs it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(viewId).performClick();
        settle();
    }

    /** Waits for a tool's loader thread and the work it posts to the main thread. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 tries of 10 ms. Unlike AlbumFiles.waitFor, this fails the test when the
        // condition never holds, then settles delayed work.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
        settle();
    }

    static Bitmap capture(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Bitmap bitmapOf(ImageView view) {
        // Fails with a ClassCastException if the view holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog that was already dismissed, so callers get one only
        // after it is checked to be showing.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The picker answers the screen's pick with one file. */
    static void pickFile(Activity activity, Intent pick, File file) {
        java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
        uris.add(android.net.Uri.fromFile(file));
        // The answer carries a list of file URIs under image_uris, the same key the album test
        // uses for the picker.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("image_uris", uris));
    }

    private static void tool(MyEditorActivity activity, int position) {
        // Positions the tests use: 0 replace, 1 background image, 2 crop, 3 ratio, 4 blur, 5
        // frame, 6 effect, 7 filter, 8 sticker, 9 text.
        tap(activity.mainToolList, position, R.id.item);
    }

    @Test
    public void showsPhotoOverBlurredBackground() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        Bitmap photo = bitmapOf(activity.firstImageView);
        // A width of 100 means the 200-wide photo was decoded at half size, which puts pixel (10,
        // 25) in the red half.
        assertEquals(100, photo.getWidth());
        assertEquals(Color.RED, photo.getPixel(10, 25));
        Bitmap blurred = bitmapOf(activity.blurImageView);
        // x 49 is the last red column before blue starts at 50. The blur mixes the two there, so
        // both channels are non-zero.
        int edge = blurred.getPixel(49, 25);
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);
        // the canvas: photo fitted in the middle, blurred copy filling the square around it
        Bitmap canvas = capture(activity.viewsLayout);
        assertEquals(canvas.getWidth(), canvas.getHeight());
        // A quarter and three quarters of the way across, the centred photo shows pure red and
        // pure blue. Two pixels below the top centre lies outside the 2:1 photo, on the blurred
        // fill.
        assertEquals(Color.RED, canvas.getPixel(canvas.getWidth() / 4, canvas.getHeight() / 2));
        assertEquals(Color.BLUE, canvas.getPixel(canvas.getWidth() * 3 / 4, canvas.getHeight() / 2));
        int corner = canvas.getPixel(canvas.getWidth() / 2, 2);
        assertTrue(Color.red(corner) > 0 && Color.blue(corner) > 0);
    }

    @Test
    public void replacePicksOnePhotoAndSwapsIt() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        tool(activity, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("replace", pick.intent.getStringExtra("activity"));
        // Request code 13 and a maxCount of 1 mark a single-photo replace pick.
        assertEquals(13, pick.requestCode);
        assertEquals(1, com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity.selectionConfig.maxCount);
        // the picker answers with the chosen file
        pickFile(activity, pick.intent, new File(writePhoto("green.png", Color.GREEN, Color.GREEN)));
        // Both the shown photo and the source the blur is made from switch to the picked file. The
        // background strip keeps one row per filterColors entry.
        assertEquals(Color.GREEN, bitmapOf(activity.firstImageView).getPixel(10, 10));
        assertEquals(Color.GREEN, bitmapOf(activity.blurSourceView).getPixel(10, 10));
        assertEquals(activity.filterColors.length, activity.bgList.getAdapter().getItemCount());
    }

    @Test
    public void cameraShotDecodesAtAnEighth() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEditorActivity.class)
                .putExtra("photo_path", writePhoto("cameraa_1.png", Color.RED, Color.BLUE));
        MyEditorActivity activity = Robolectric.buildActivity(MyEditorActivity.class, intent).setup().get();
        assertEquals(25, bitmapOf(activity.firstImageView).getWidth());
    }

    private static android.view.MotionEvent touch(int action, float... xy) {
        // xy holds x, y pairs, one per pointer, with ids 0, 1 and so on in order. An odd trailing
        // value is ignored.
        int n = xy.length / 2;
        android.view.MotionEvent.PointerProperties[] ids = new android.view.MotionEvent.PointerProperties[n];
        android.view.MotionEvent.PointerCoords[] at = new android.view.MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            ids[i] = new android.view.MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new android.view.MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        return android.view.MotionEvent.obtain(0, 0, action, n, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void dragAndPinchMoveAndZoomThePhoto() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        ImageView photo = activity.firstImageView;
        float x = photo.getX();
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 100, 100));
        // A move of 30 right and 10 down. Only x is checked, and it must shift by exactly 30
        // within half a pixel.
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 130, 110));
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_UP, 130, 110));
        settle();
        assertEquals(x + 30, photo.getX(), 0.5f);
        // two fingers 100 px apart spread to 200 px: twice the size
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 100, 100));
        // Shifting index 1 into the action marks pointer 1 as the finger going down.
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The fingers' distance grows from 100 (x 100 to 200) to 200 (x 100 to 300), so the scale
        // must reach 2, with Y equal to X.
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
        assertEquals(2f, photo.getScaleX(), 0.05f);
        assertEquals(photo.getScaleX(), photo.getScaleY(), 0.001f);
    }

    /** Two fingers 100 px apart, then two moves with the second finger held at (x, y). */
    private static ImageView holdTwoFingers(float x, float y) throws Exception {
        ImageView photo = start(MyEditorActivity.class).firstImageView;
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_DOWN, 100, 100));
        photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_POINTER_DOWN | (1 << android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The same two-finger move is sent twice. The change must apply once for the finger
        // positions and not again for the repeated event.
        for (int i = 0; i < 2; i++) photo.dispatchTouchEvent(touch(android.view.MotionEvent.ACTION_MOVE, 100, 100, x, y));
        return photo;
    }

    @Test
    public void heldPinchZoomsOnlyOnce() throws Exception {
        // The fingers end 200 apart, as in the pinch test, so two identical moves must still give
        // 2, not 4.
        assertEquals(2f, holdTwoFingers(300, 100).getScaleX(), 0.05f);
    }

    @Test
    public void heldTwistTurnsOnlyOnce() throws Exception {
        // the line between the fingers turns from 180 to 135 degrees
        assertEquals(-45f, holdTwoFingers(170.71f, 29.29f).getRotation(), 1f);
    }

    @Test
    public void replaceWithAnUnreadableFileKeepsThePhoto() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        tool(activity, 0);
        File bad = new File(activity.getCacheDir(), "bad.png");
        // Text bytes no image decoder accepts. The screen must keep the red photo it had.
        java.nio.file.Files.write(bad.toPath(), "not a picture".getBytes());
        pickFile(activity, shadowOf(activity).getNextStartedActivityForResult().intent, bad);
        assertEquals(Color.RED, bitmapOf(activity.firstImageView).getPixel(10, 10));
    }

    @Test
    public void cropDoneAppliesTheChosenRatioToPhotoAndBackground() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        tool(activity, 2);
        // The crop panel hides the ads view, and Done must show it again along with the main tool
        // strip.
        assertEquals(View.VISIBLE, activity.cropLayout.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ads).getVisibility());
        await(() -> activity.cropList.getAdapter() != null);
        tap(activity.cropList, 0, R.id.tv_name); // "1:1"
        activity.findViewById(R.id.ivDoneCrop).performClick();
        Bitmap cropped = bitmapOf(activity.firstImageView);
        // 1:1 on the 100 by 50 photo gives a centred 50 by 50 square. It spans photo x 25 to 74,
        // so red fills its left half and blue its right.
        assertEquals(50, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(5, 25));
        assertEquals(Color.BLUE, cropped.getPixel(45, 25));
        // the blurred background now comes from the crop too, and the next crop starts from it
        assertSame(cropped.getWidth(), bitmapOf(activity.blurImageView).getWidth());
        assertEquals(50, bitmapOf(activity.blurSourceView).getWidth());
        // originalBitmap is replaced too, so a second crop starts from the cropped image, not the
        // first decode.
        assertEquals(50, activity.originalBitmap.getWidth());
        assertEquals(View.VISIBLE, activity.mainToolList.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads).getVisibility());
    }

    @Test
    public void cropWindowDragsAndCloseKeepsThePhoto() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        Bitmap before = bitmapOf(activity.firstImageView);
        tool(activity, 2);
        await(() -> activity.cropList.getAdapter() != null);
        View crop = activity.findViewById(R.id.cropImageView);
        // photo 100x50 fitted across the view's width: drag the right edge to the middle
        float scale = crop.getWidth() / 100f, top = (crop.getHeight() - 50 * scale) / 2;
        float y = top + 25 * scale;
        // The touch lands one pixel inside the right edge, on the crop window's right side, and is
        // dragged to the view's centre. The window shrinks to about 50 photo pixels wide, all red.
        crop.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, crop.getWidth() - 1, y, 0));
        crop.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, crop.getWidth() / 2f, y, 0));
        crop.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, crop.getWidth() / 2f, y, 0));
        Bitmap window = ((com.theartofdev.edmodo.cropper.CropImageView) crop).getCroppedImage();
        assertEquals(50, window.getWidth(), 1);
        assertEquals(Color.RED, window.getPixel(window.getWidth() - 2, 25));
        // locked to 1:1 (a centred 50x50 window), a corner drag keeps the square
        tap(activity.cropList, 0, R.id.tv_name);
        // After 1:1 the window is a centred 50 by 50 square, so its left edge sits at photo x 25
        // and its top at the photo's top.
        float left = (crop.getWidth() - 50 * scale) / 2;
        crop.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, left, top, 0));
        // Dragging the top-left corner 20 right and 5 down would give 30 by 45 unlocked. The lock
        // must keep it square at 30 by 30.
        crop.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, left + 20 * scale, top + 5 * scale, 0));
        crop.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, left + 20 * scale, top + 5 * scale, 0));
        window = ((com.theartofdev.edmodo.cropper.CropImageView) crop).getCroppedImage();
        assertEquals(30, window.getWidth(), 1);
        assertEquals(window.getWidth(), window.getHeight());
        activity.findViewById(R.id.ivCloseCrop).performClick();
        // Close discards the crop: the very same bitmap object stays shown and the panel hides.
        assertSame(before, bitmapOf(activity.firstImageView));
        assertEquals(View.GONE, activity.cropLayout.getVisibility());
    }

    @Test
    public void ratioReshapesTheCanvas() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        tool(activity, 3);
        await(() -> activity.ratioList.getAdapter() != null);
        tap(activity.ratioList, 8, R.id.tv_name); // "16:9"
        // The canvas is reshaped, not scaled, to 16:9: width over height near 1.78 while scaleX
        // stays 1.
        assertEquals(16f / 9f, activity.viewsLayout.getWidth() / (float) activity.viewsLayout.getHeight(), 0.05f);
        assertEquals(1f, activity.viewsLayout.getScaleX(), 0.001f);
        activity.findViewById(R.id.ivDoneRatio).performClick();
        assertEquals(View.GONE, activity.ratioLayout.getVisibility());
    }

    @Test
    public void blurSliderSetsTheBlurStrength() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        tool(activity, 4);
        assertEquals(View.VISIBLE, activity.blurLayout.getVisibility());
        Bitmap at10 = bitmapOf(activity.blurImageView);
        // Each new progress value must produce a new bitmap and update the label.
        activity.blurSeekBar.setProgress(25);
        Bitmap at25 = bitmapOf(activity.blurImageView);
        assertNotSame(at10, at25);
        assertEquals("25", activity.blurValueLabel.getText().toString());
        // a stronger blur carries the blue further into the red half
        assertTrue(Color.blue(at25.getPixel(30, 25)) > Color.blue(at10.getPixel(30, 25)));
        activity.blurSeekBar.setProgress(0); // 0 leaves the background as it is
        // The background stays the same object as before, so progress 0 leaves the last blur in
        // place rather than making a new one.
        assertSame(at25, bitmapOf(activity.blurImageView));
        activity.findViewById(R.id.ivDoneBlur).performClick();
        assertEquals(View.VISIBLE, activity.mainToolList.getVisibility());
    }

    @Test
    public void filterTintsTheCanvas() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        Bitmap plain = capture(activity.viewsLayout);
        // (40, 160) lies on the red photo inside the canvas, as the frame test also relies on.
        int before = plain.getPixel(40, 160);
        tool(activity, 7);
        assertEquals("Filter", activity.bgLabel.getText().toString());
        capture(activity.bgList); // the swatches are drawn
        tap(activity.bgList, 3, R.id.btnColor);
        // Row 3 must apply filters[3] from the resource array as filtersLayout's foreground
        // colour.
        int[] filters = activity.getResources().getIntArray(R.array.filters);
        assertEquals(filters[3], ((ColorDrawable) activity.filtersLayout.getForeground()).getColor());
        assertNotEquals(before, capture(activity.viewsLayout).getPixel(40, 160));
        // entry 0 clears the tint; the swatches (drawn in the strip) leave the photo as it was
        tap(activity.bgList, 0, R.id.btnColor);
        // sameAs compares every pixel, so clearing the filter must restore the exact earlier
        // render.
        assertTrue(plain.sameAs(capture(activity.viewsLayout)));
    }

    @Test
    public void effectAndFrameLayOverlaysOnTheCanvas() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        int before = capture(activity.viewsLayout).getPixel(40, 160);
        tool(activity, 6);
        assertEquals("Effect", activity.frameLabel.getText().toString());
        await(() -> activity.effectAdapter != null);
        // Effect row 32 must give effect33 and frame row 31 frame32, compared by constant state.
        // Effect row 0 removes the foreground.
        tap(activity.effectList, 32, R.id.btnColor);
        assertSame(ContextCompat.getDrawable(activity, R.drawable.effect33).getConstantState(),
                activity.effectsLayout.getForeground().getConstantState());
        assertNotEquals(before, capture(activity.viewsLayout).getPixel(40, 160));
        tap(activity.effectList, 0, R.id.btnColor);
        assertNull(activity.effectsLayout.getForeground());

        tool(activity, 5);
        assertEquals("Frame", activity.frameLabel.getText().toString());
        await(() -> activity.frameAdapter != null);
        tap(activity.frameList, 31, R.id.btnColor);
        assertSame(ContextCompat.getDrawable(activity, R.drawable.frame32).getConstantState(),
                activity.framesLayout.getForeground().getConstantState());
        Bitmap framed = capture(activity.viewsLayout);
        assertNotEquals(Color.RED, framed.getPixel(3, 160)); // border over the edge,
        assertEquals(Color.RED, framed.getPixel(40, 160)); // photo still seen inside
    }

    @Test
    public void backgroundImageReplacesTheBlurredBackground() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        tool(activity, 1);
        assertEquals(View.VISIBLE, activity.bgImagesLayout.getVisibility());
        await(() -> activity.wallpaperAdapter != null);
        // Row 1 must show bg1 across the full width of the background view. The bitmap's centre is
        // compared with pixel (24, 24) of bg1.
        tap(activity.bgImagesList, 1, R.id.btnColor);
        Bitmap background = bitmapOf(activity.blurImageView);
        assertEquals(activity.blurImageView.getWidth(), background.getWidth());
        int bg1 = ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.bg1)).getBitmap().getPixel(24, 24);
        assertEquals(bg1, background.getPixel(background.getWidth() / 2, background.getHeight() / 2));
        // entry 0 brings the photo back as the background
        tap(activity.bgImagesList, 0, R.id.btnColor);
        int middle = bitmapOf(activity.blurImageView).getPixel(5, background.getHeight() / 2);
        // Row 0 returns to the blurred photo. Near the left edge the red half dominates, so red is
        // above 200.
        assertTrue(Color.red(middle) > 200);
        // the panel opens again without building a second adapter
        Object adapter = activity.wallpaperAdapter;
        activity.findViewById(R.id.ivCloseBgImages).performClick();
        tool(activity, 1);
        // backgroundSetupCount reaching 2 shows the second opening finished its setup. The adapter
        // instance must be unchanged.
        await(() -> activity.backgroundSetupCount == 2);
        assertSame(adapter, activity.wallpaperAdapter);
    }

    @Test
    public void stickerAndTextLandOnTheCanvas() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        int before = capture(activity.viewsLayout).getPixel(160, 160);
        tool(activity, 8);
        // The sticker tool pushes a fragment onto the back stack. Done pops it and adds one
        // sticker to stickerView, which changes the canvas at (160, 160).
        assertEquals(1, activity.fragmentManager.getBackStackEntryCount());
        app.sticker.StickerFragment stickers = activity.stickerFragment;
        await(() -> stickers.stickerAdapter != null);
        tap(stickers.stickerRecycler, 0, R.id.btnColor);
        stickers.getView().findViewById(R.id.buttonDone).performClick();
        settle();
        assertEquals(0, activity.fragmentManager.getBackStackEntryCount());
        assertEquals(1, activity.stickerView.getStickers().size());
        assertNotEquals(before, capture(activity.viewsLayout).getPixel(160, 160));

        // Tool 9 opens the text fragment. Done with "Hello" must add a second sticker, a
        // TextSticker at index 1.
        tool(activity, 9);
        View text = activity.textFragment.getView();
        ((TextView) text.findViewById(R.id.etText)).setText("Hello");
        text.findViewById(R.id.buttonDone).performClick();
        settle();
        assertEquals(2, activity.stickerView.getStickers().size());
        assertTrue(activity.stickerView.getStickers().get(1) instanceof com.xiaopo.flying.sticker.TextSticker);
    }

    @Test
    public void saveWritesPngAndOpensDisplay() throws Exception {
        MediaStoreHost.install();
        MyEditorActivity activity = start(MyEditorActivity.class);
        activity.findViewById(R.id.buttonSave).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Collage");
        File[] saved = folder.listFiles();
        // The save writes one PNG into DCIM/Photo Collage, as wide as the canvas.
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(activity.viewsLayout.getWidth(), png.getWidth());
        // the watermark is in the picture
        View mark = activity.findViewById(R.id.layoutWatermark);
        // A pixel just inside the watermark's top-left corner must match the live render. Hiding
        // the mark at the end changes that pixel, showing the mark is drawn into the saved file.
        int marked = png.getPixel(mark.getLeft() + 1, mark.getTop() + 1);
        assertEquals(marked, capture(activity.viewsLayout).getPixel(mark.getLeft() + 1, mark.getTop() + 1));
        // The display screen is started from a delayed post, so the clock is advanced 1600 ms
        // before reading the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDisplayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Collage", next.getStringExtra("class"));
        assertEquals(saved[0].getName(), next.getStringExtra("fileName"));
        // The saved name must be "Image " followed by digits and ".png", and the save button must
        // be visible again afterwards.
        assertTrue(next.getStringExtra("fileName").matches("Image \\d+\\.png"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSave).getVisibility());
        mark.setVisibility(View.GONE);
        assertNotEquals(marked, capture(activity.viewsLayout).getPixel(mark.getLeft() + 1, mark.getTop() + 1));
    }

    @Test
    public void watermarkStaysWithoutAdsOrPurchase() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        View mark = activity.findViewById(R.id.layoutWatermark);
        mark.performClick();
        Dialog dialog = latestDialog();
        Button watchAd = dialog.findViewById(R.id.btnOk);
        assertEquals("Watch Ad", watchAd.getText().toString());
        // Here neither Watch Ad nor Remove Ads removes the watermark. Watch Ad still closes its
        // dialog.
        watchAd.performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, mark.getVisibility());
        mark.performClick();
        Button removeAds = latestDialog().findViewById(R.id.btnCancel);
        assertEquals("Remove Ads", removeAds.getText().toString());
        removeAds.performClick();
        settle();
        assertEquals(View.VISIBLE, mark.getVisibility());
    }

    @Test
    public void backClosesPanelThenAsksBeforeLeaving() throws Exception {
        MyEditorActivity activity = start(MyEditorActivity.class);
        tool(activity, 4);
        // Back first closes an open tool panel. Only with no panel open does back, or buttonBack,
        // ask before leaving.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.blurLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainToolList.getVisibility());
        activity.findViewById(R.id.buttonBack).performClick();
        Dialog exit = latestDialog();
        assertEquals("Exit without saving", ((TextView) exit.findViewById(R.id.title)).getText().toString());
        // Cancel keeps the screen open. OK in the dialog that back raises finishes the activity.
        exit.findViewById(R.id.btnCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        latestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
    }
}
