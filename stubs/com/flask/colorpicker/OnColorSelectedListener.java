// Stands in for the colour-picker library's OnColorSelectedListener (not served here).
package com.flask.colorpicker;

/** Receives the colour confirmed in the dialog. */
public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
