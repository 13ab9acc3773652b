/*
 * Colour-change callback for the picker that ignores every change.
 */
package app.sticker;

import com.flask.colorpicker.OnColorChangedListener;

public final class NoOpDialogListener implements OnColorChangedListener {

    @Override
    public final void onColorChanged() {
    }
}
