// Stands in for the sticker library's delete icon event (not served here; the app mis-imports it as androidx.lifecycle.q_2).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** Delete icon: lifting the finger on it removes the current sticker. */
public class q_2 implements StickerIconEvent {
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
