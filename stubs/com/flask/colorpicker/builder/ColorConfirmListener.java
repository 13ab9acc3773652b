// Stands in for the colour-picker library's positive-button wrapper, the click listener its dialog builder puts on OK (not served here).
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

import com.flask.colorpicker.OnColorSelectedListener;

/** Positive button: hands the picker's colour to the listener. */
public class ColorConfirmListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final OnColorSelectedListener listener;

    public ColorConfirmListener(ColorPickerDialogBuilder builder, OnColorSelectedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(builder.pickerView.getSelectedColor());
    }
}
