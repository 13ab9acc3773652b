// Stands in for the colour-picker library's ColorPickerDialogBuilder (not served here).
package com.flask.colorpicker.builder;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

/** Builds an AlertDialog holding a colour wheel; the caller sets title and buttons on {@link #alertBuilder}. */
public class ColorPickerDialogBuilder {
    /**
     * Only the wheel goes into the dialog; the library's builder can also add lightness and alpha
     * sliders and a colour-edit field.
     */
    public final AlertDialog.Builder alertBuilder;
    public final Integer[] initialColors = new Integer[1];
    public final ColorPickerView pickerView;
    private final Context context;

    public ColorPickerDialogBuilder(Context context) {
        this.context = context;
        alertBuilder = new AlertDialog.Builder(context);
        pickerView = new ColorPickerView(context);
    }

    public AlertDialog build() {
        pickerView.setColor(initialColors[0] != null ? initialColors[0] : Color.WHITE);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        container.setPadding(pad, pad, pad, pad);
        container.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        alertBuilder.setView(container);
        return alertBuilder.create();
    }
}
