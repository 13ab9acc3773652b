package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.collage.adapter.StickerAdapter;
import app.sticker.ImageViewModel;
import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;
import colordialog.ColorPickerView;
import com.xiaopo.flying.sticker.StickerView;
import mirror.MirrorState;
import sticker.TextSticker;
import stickerview.SelectedSticker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextTest {
    private final StickerHostActivity host = Robolectric.buildActivity(StickerHostActivity.class).setup().get();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private StickerFragment openStickers() throws InterruptedException {
        StickerFragment f = new StickerFragment();
        host.open(f, "Sticker");
        waitFor(() -> f.stickerRecycler.getAdapter() != null);
        f.stickerRecycler.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        f.stickerRecycler.layout(0, 0, 300, 400);
        return f;
    }

    private TextEditorFragment openText() {
        TextEditorFragment f = new TextEditorFragment();
        host.open(f, "Text");
        return f;
    }

    private Dialog openFontDialog(TextEditorFragment f) throws InterruptedException {
        f.getView().findViewById(R.id.btnFont).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerViewFont);
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);
        return dialog;
    }

    private static boolean touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        return v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private int backStack() {
        host.getSupportFragmentManager().executePendingTransactions();
        return host.getSupportFragmentManager().getBackStackEntryCount();
    }

    @Test
    public void job1_pickedStickerIsAddedToThePhoto() throws Exception {
        StickerFragment f = openStickers();
        assertEquals(200, f.stickerRecycler.getAdapter().getItemCount());
        f.getView().findViewById(R.id.buttonDone).performClick();
        assertEquals("Please select sticker", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backStack());
        f.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnColor).performClick();
        f.getView().findViewById(R.id.buttonDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.stickerView.getStickers().size());
        assertTrue(host.stickerView.getCurrentSticker() instanceof SelectedSticker);
        assertEquals(0, backStack());
    }

    @Test
    public void job2_typedTextWithFontAndColourIsAdded() throws Exception {
        TextEditorFragment f = openText();
        f.editText.setText("Hello");
        Dialog fonts = openFontDialog(f);
        RecyclerView list = fonts.findViewById(R.id.recyclerViewFont);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        fonts.findViewById(R.id.btnYes).performClick();
        assertSame(f.fontList.get(3).typeface, f.editText.getTypeface());

        f.getView().findViewById(R.id.btnTextColor).performClick();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerView wheel = findWheel(colours.getWindow().getDecorView());
        assertTrue(wheel.getHeight() > 0);
        touch(wheel, MotionEvent.ACTION_DOWN, 0, wheel.getHeight() / 2f); // left edge: hue 180, full saturation
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.CYAN, f.textColor);

        f.getView().findViewById(R.id.buttonDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextSticker text = (TextSticker) host.stickerView.getCurrentSticker();
        assertEquals("Hello", text.text);
        assertEquals(Color.CYAN, text.textPaint.getColor());
        assertSame(f.fontList.get(3).typeface, text.textPaint.getTypeface());
        assertEquals(0, backStack());
    }

    @Test
    public void emptyTextIsNotAdded() {
        openText().getView().findViewById(R.id.buttonDone).performClick();
        assertEquals(0, backStack());
        assertTrue(host.stickerView.getStickers().isEmpty());
    }

    @Test
    public void job3_stickerIsMovedZoomedFlippedSavedAndDeleted() {
        StickerView v = host.stickerView;
        new ViewModelProvider(host).get(ImageViewModel.class).stickerData
                .setValue(new SelectedSticker(host.getDrawable(R.drawable.sticker1)));
        shadowOf(Looper.getMainLooper()).idle();
        MirrorState s = v.getCurrentSticker();
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 10, 10)); // no sticker there: left to the photo
        // drag from the centre (150, 150) to (180, 170)
        assertTrue(touch(v, MotionEvent.ACTION_DOWN, 150, 150));
        touch(v, MotionEvent.ACTION_MOVE, 180, 170);
        touch(v, MotionEvent.ACTION_UP, 180, 170);
        assertEquals(180, s.getMappedCenter()[0], 0.5);
        assertEquals(170, s.getMappedCenter()[1], 0.5);
        // zoom handle on the right-bottom corner: 1.2 times as far from the centre and a quarter turn
        float[] c = s.getMappedCorners();
        touch(v, MotionEvent.ACTION_DOWN, c[6], c[7]);
        touch(v, MotionEvent.ACTION_MOVE, 180 - 1.2f * (c[7] - 170), 170 + 1.2f * (c[6] - 180));
        touch(v, MotionEvent.ACTION_UP, 180 - 1.2f * (c[7] - 170), 170 + 1.2f * (c[6] - 180));
        float[] z = s.getMappedCorners();
        assertEquals(1.2 * Math.hypot(c[2] - c[0], c[3] - c[1]), Math.hypot(z[2] - z[0], z[3] - z[1]), 0.5);
        assertEquals(90, Math.toDegrees(Math.atan2(z[3] - z[1], z[2] - z[0])), 0.5);
        // flip icon on the right-top corner: left and right swap
        touch(v, MotionEvent.ACTION_DOWN, z[2], z[3]);
        touch(v, MotionEvent.ACTION_UP, z[2], z[3]);
        float[] f = s.getMappedCorners();
        assertEquals(z[2], f[0], 0.5);
        assertEquals(z[3], f[1], 0.5);
        // save: handles hidden, sticker in the bitmap; locked view takes no touches
        int ix = Math.round(f[0] + (f[0] - 180) * 0.06f), iy = Math.round(f[1] + (f[1] - 170) * 0.06f);
        assertNotEquals(Color.WHITE, capture().getPixel(ix, iy));
        v.n(true);
        Bitmap saved = capture();
        assertEquals(0xFF67FC25, saved.getPixel(180, 170));
        assertEquals(Color.WHITE, saved.getPixel(ix, iy));
        assertFalse(touch(v, MotionEvent.ACTION_DOWN, 180, 170));
        v.n(false);
        // delete icon on the left-top corner
        touch(v, MotionEvent.ACTION_DOWN, f[0], f[1]);
        touch(v, MotionEvent.ACTION_UP, f[0], f[1]);
        assertTrue(v.getStickers().isEmpty());
    }

    private Bitmap capture() {
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        host.container.draw(new Canvas(b));
        return b;
    }

    @Test
    public void fontListIsLoadedOnceForEachOpening() throws Exception {
        TextEditorFragment f = openText();
        openFontDialog(f).findViewById(R.id.btnNo).performClick();
        Dialog again = openFontDialog(f);
        assertEquals(53, ((RecyclerView) again.findViewById(R.id.recyclerViewFont)).getAdapter().getItemCount());
    }

    @Test
    public void systemBackClearsTheHighlightedSticker() throws Exception {
        StickerFragment f = openStickers();
        f.stickerRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnColor).performClick();
        host.onBackPressed();
        assertEquals(0, backStack());
        openStickers();
        assertEquals(-1, StickerAdapter.selectedPosition);
    }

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
