// Stands in for the sticker library's FlipHorizontallyEvent (not served here).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Flip icon: lifting the finger on it mirrors the current sticker left to right. */
public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
