/*
 * Opens a colour-wheel dialog when the icon is released over a selected text sticker and applies
 * the confirmed colour to that sticker's paint; down and move events do nothing, so one tap opens
 * one dialog.
 */
package colorwheel;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;

import com.flask.colorpicker.builder.ColorConfirmListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * The colour-wheel corner icon of a sticker: on a text sticker it opens the colour dialog and
 * recolours the text with the confirmed colour; on other stickers it does nothing.
 */
public class ColorWheelIcon implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(final StickerView view, MotionEvent event) {
        // Read at release time; no current sticker, or a non-text one, fails instanceof and
        // returns.
        if (!(view.getCurrentSticker() instanceof TextSticker)) {
            return;
        }
        // Captured so the confirm listener recolours this sticker even if the selection changes
        // while the dialog is open.
        final TextSticker sticker = (TextSticker) view.getCurrentSticker();
        ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(view.getContext());
        colorPicker.alertBuilder.setTitle("Choose Text Color");
        // The wheel starts on white.
        colorPicker.initialColors[0] = Color.WHITE;
        colorPicker.pickerView.setRenderer(ColorWheelRendererBuilder.getRenderer(2));
        colorPicker.pickerView.setDensity(12);
        colorPicker.alertBuilder.setPositiveButton("ok", new ColorConfirmListener(colorPicker, new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                // Setting the paint colour does not redraw anything; invalidate makes the sticker
                // view repaint with it.
                sticker.textPaint.setColor(color);
                view.invalidate();
            }
        }));
        // A null listener makes cancel only close the dialog, leaving the colour unchanged.
        colorPicker.alertBuilder.setNegativeButton("cancel", (DialogInterface.OnClickListener) null);
        colorPicker.build().show();
    }
}
