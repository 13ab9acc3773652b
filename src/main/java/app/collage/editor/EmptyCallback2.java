package app.collage.editor;

import colorwheel.PickerChangeListener;

/**
 * Ready callback with an empty body, for callers that require one.
 */
public final class EmptyCallback2 implements PickerChangeListener {
    @Override
    public final void onPickerChanged() {
    }
}
