// Stands in for the sticker library's DeleteIconEvent (not served here).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Delete icon: lifting the finger on it removes the current sticker. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
