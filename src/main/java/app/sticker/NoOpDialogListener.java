package app.sticker;

import colorwheel.PickerChangeListener;

/**
 * Registered as the colour picker's change listener only to ignore live changes. Colour applies on
 * confirm.
 */
public final class NoOpDialogListener implements PickerChangeListener {

    @Override
    public final void onPickerChanged() {
    }
}
