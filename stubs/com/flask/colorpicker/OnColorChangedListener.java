// Stands in for the colour-picker library's OnColorChangedListener, the live-change listener (not served here).
package com.flask.colorpicker;

/** Told each time the user moves the picker. */
public interface OnColorChangedListener {
    /**
     * Takes no argument here; the library's onColorChanged receives the newly selected colour.
     */
    void onColorChanged();
}
