/*
 * Exercises the photo editor's Sticker and Text tools inside MyEditorActivity, with BlurHost added
 * as a shadow. Each test starts a fresh editor and opens a tool by tapping its entry in the main
 * tool list. It then works through the fragment the editor exposes, the dialogs that fragment
 * shows, and the editor's StickerView, where finished text lands as a TextSticker. The start, tap,
 * await and settle helpers come from EditorTest. The local helpers give recycler views a size so
 * that rows exist, synthesise touch events, and count the back stack after flushing pending
 * fragment transactions.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.await;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.settle;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.start;
import static com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.EditorTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.collage.adapter.StickerAdapter;
import app.sticker.FontListLoader;
import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;
import com.flask.colorpicker.ColorPickerView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

/** The sticker and text screens as the photo editor hosts them (its Sticker and Text tools). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = BlurHost.class)
public class StickerTextTest {
    /**
     * Assigned afresh by openEditor before every test, so no test sees another test's stickers or
     * fragments.
     */
    private MyEditorActivity editor;

    @Before
    public void openEditor() throws Exception {
        editor = start(MyEditorActivity.class);
    }

    /**
     * Entry 8 of the tool list opens stickers. The recycler is measured and laid out at 300 by
     * 400, because an unsized RecyclerView binds no view holders and
     * findViewHolderForAdapterPosition would return null.
     */
    private StickerFragment openStickers() throws InterruptedException {
        tap(editor.mainToolList, 8, R.id.item);
        StickerFragment f = editor.stickerFragment;
        await(() -> f.stickerRecycler.getAdapter() != null);
        f.stickerRecycler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        f.stickerRecycler.layout(0, 0, 300, 400);
        return f;
    }

    private TextEditorFragment openText() {
        tap(editor.mainToolList, 9, R.id.item);
        return editor.textFragment;
    }

    /**
     * The latest dialog is the one the font button just opened. Its list is laid out 2000 pixels
     * tall so that later rows, such as position 3, have bound holders.
     */
    private Dialog openFontDialog(TextEditorFragment f) throws InterruptedException {
        f.getView().findViewById(R.id.btnFont).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerViewFont);
        await(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);
        return dialog;
    }

    /** In the latest colour dialog, a touch on the wheel's left edge (hue 180, full saturation), then ok. */
    private static void pickCyan() {
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog lay out, so the wheel has a height before the
        // touch point is derived from it.
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerView wheel = findWheel(colours.getWindow().getDecorView());
        assertTrue(wheel.getHeight() > 0);
        // Only ACTION_DOWN is dispatched, at x 0 and half the wheel's height, and no matching UP
        // follows before the positive button is clicked.
        touch(wheel, MotionEvent.ACTION_DOWN, 0, wheel.getHeight() / 2f);
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean touch(View v, int action, float x, float y) {
        // Down time and event time are both the current uptime, with meta state 0; the result
        // reports whether the view consumed the event.
        long t = SystemClock.uptimeMillis();
        return v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void tapAt(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Pending transactions are executed first, so that a commit or pop triggered by a click is
     * already counted: 1 means the tool fragment is still open and 0 means it was closed.
     */
    private int backStack() {
        editor.fragmentManager.executePendingTransactions();
        return editor.fragmentManager.getBackStackEntryCount();
    }

    @Test
    public void doneWithNoStickerChosenStaysAndSaysSo() throws Exception {
        StickerFragment f = openStickers();
        f.getView().findViewById(R.id.buttonDone).performClick();
        assertEquals("Please select sticker", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backStack());
        assertTrue(editor.stickerView.getStickers().isEmpty());
    }

    @Test
    public void typedTextWithFontAndColourIsAdded() throws Exception {
        TextEditorFragment f = openText();
        f.editText.setText("Hello");
        Dialog fonts = openFontDialog(f);
        RecyclerView list = fonts.findViewById(R.id.recyclerViewFont);
        // Row 3 is chosen and confirmed with btnYes; the typeface is then compared by identity
        // with that row's entry in the fragment's font list.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        fonts.findViewById(R.id.btnYes).performClick();
        assertSame(f.fontList.get(3).typeface, f.editText.getTypeface());

        f.getView().findViewById(R.id.btnTextColor).performClick();
        pickCyan();
        assertEquals(Color.CYAN, f.textColor);

        f.getView().findViewById(R.id.buttonDone).performClick();
        settle();
        // settle lets the work posted by Done finish, and the new text sticker becomes the view's
        // current sticker.
        TextSticker text = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals("Hello", text.text);
        assertEquals(Color.CYAN, text.textPaint.getColor());
        assertSame(f.fontList.get(3).typeface, text.textPaint.getTypeface());
        assertEquals(0, backStack());
    }

    @Test
    public void emptyTextIsNotAdded() {
        openText().getView().findViewById(R.id.buttonDone).performClick();
        assertEquals(0, backStack());
        assertTrue(editor.stickerView.getStickers().isEmpty());
    }

    @Test
    public void cornerIconsRecolourFlipAndDeleteTheTextSticker() {
        TextEditorFragment f = openText();
        f.editText.setText("Hello");
        f.getView().findViewById(R.id.buttonDone).performClick();
        settle();
        StickerView v = editor.stickerView;
        Sticker s = v.getCurrentSticker();
        // The mapped corners are x,y pairs; as used below, 0 and 1 are left-top, 2 and 3 are
        // right-top, and 4 and 5 are left-bottom.
        float[] c = s.getMappedCorners();
        tapAt(v, c[4], c[5]); // the colour wheel, left-bottom
        pickCyan();
        assertEquals(Color.CYAN, ((TextSticker) s).textPaint.getColor());
        tapAt(v, c[2], c[3]); // flip, right-top: left and right swap
        float[] flipped = s.getMappedCorners();
        // After the flip, the new left-top x must equal the old right-top x within half a pixel.
        assertEquals(c[2], flipped[0], 0.5);
        // The delete icon is tapped at the corners read after the flip, because the icons move
        // with the sticker.
        tapAt(v, flipped[0], flipped[1]); // delete, left-top
        assertTrue(v.getStickers().isEmpty());
    }

    @Test
    public void fontListIsLoadedOnceForEachOpening() throws Exception {
        TextEditorFragment f = openText();
        openFontDialog(f).findViewById(R.id.btnNo).performClick();
        Dialog again = openFontDialog(f);
        // The second opening still shows 53 fonts, so loading the list again does not add to the
        // entries of the first load.
        assertEquals(53, ((RecyclerView) again.findViewById(R.id.recyclerViewFont)).getAdapter().getItemCount());
    }

    @Test
    public void fontsStillLoadWhenTheTextScreenIsLeftMeanwhile() {
        TextEditorFragment f = openText();
        RecyclerView list = new RecyclerView(editor);
        // The loader is built against the text fragment, the fragment is popped, and only then is
        // run called on the test thread; the list must still receive an adapter of 53 fonts, so
        // the loader does not need the fragment to stay attached.
        FontListLoader loader = new FontListLoader(f, new Handler(Looper.getMainLooper()), list);
        editor.onBackPressed(); // the screen closes before the loader's thread gets to run it
        assertEquals(0, backStack());
        loader.run();
        settle();
        assertEquals(53, list.getAdapter().getItemCount());
    }

    @Test
    public void systemBackClearsTheHighlightedSticker() throws Exception {
        StickerFragment f = openStickers();
        // Clicking the first sticker's colour button highlights it; because
        // StickerAdapter.selectedPosition is static, it must read -1 after back closes the screen
        // and the stickers are reopened.
        f.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnColor).performClick();
        editor.onBackPressed();
        assertEquals(0, backStack());
        openStickers();
        assertEquals(-1, StickerAdapter.selectedPosition);
    }

    /**
     * Depth-first search that returns the first ColorPickerView in the tree, or null when there is
     * none; pickCyan dereferences the result without a null check.
     */
    private static ColorPickerView findWheel(View v) {
        if (v instanceof ColorPickerView) return (ColorPickerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ColorPickerView w = findWheel(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
