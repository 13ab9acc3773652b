package app.collage.editor;

import callback.ReadyCallback;

/**
 * Ready callback with an empty body, for callers that require one.
 */
public final class EmptyCallback2 implements ReadyCallback {
    @Override
    public final void onReady() {
    }
}
