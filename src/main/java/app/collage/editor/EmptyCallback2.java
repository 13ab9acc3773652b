package app.collage.editor;

import com.flask.colorpicker.OnColorChangedListener;

/**
 * Ready callback with an empty body, for callers that require one.
 */
public final class EmptyCallback2 implements OnColorChangedListener {
    @Override
    public final void onColorChanged() {
    }
}
