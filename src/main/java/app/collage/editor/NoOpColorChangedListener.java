/*
 * Satisfies OnColorChangedListener by ignoring every change, so registering it has no effect on
 * any colour state.
 */
package app.collage.editor;

import com.flask.colorpicker.OnColorChangedListener;

/**
 * Colour-change listener with an empty body, for callers that require one.
 */
public final class NoOpColorChangedListener implements OnColorChangedListener {
    @Override
    public final void onColorChanged() {
    }
}
