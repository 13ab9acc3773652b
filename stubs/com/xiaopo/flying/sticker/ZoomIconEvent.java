// Stands in for the sticker library's ZoomIconEvent, the zoom-and-rotate icon event (not served here).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Zoom icon: dragging it scales and turns the current sticker about its centre. */
public class ZoomIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (view.onStickerOperationListener != null) {
            view.onStickerOperationListener.onStickerZoomFinished();
        }
    }
}
