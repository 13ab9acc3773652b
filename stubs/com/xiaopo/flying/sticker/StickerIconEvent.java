// Stands in for the sticker library's icon-event interface (not served here).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/** What a corner icon of the current sticker does with the gesture that started on it. */
public interface StickerIconEvent {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
