// Stands in for the sticker library's BitmapStickerIcon, a corner icon of the current sticker (not served here).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/** An icon drawn on one corner of the current sticker: 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
public class BitmapStickerIcon {
    public final Drawable drawable;
    public final int position;
    /**
     * A plain field here; the library's icon is itself a DrawableSticker, given its event through
     * setIconEvent.
     */
    public StickerIconEvent iconEvent;
    public float x, y, radius;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    /** Draws the icon centred on (x, y), turned by {@code degrees} with the sticker. */
    public void draw(Canvas canvas, Paint background, float degrees) {
        canvas.save();
        canvas.rotate(degrees, x, y);
        canvas.drawCircle(x, y, radius, background);
        int r = Math.round(radius * 0.7f);
        drawable.setBounds(Math.round(x) - r, Math.round(y) - r, Math.round(x) + r, Math.round(y) + r);
        drawable.draw(canvas);
        canvas.restore();
    }

    public boolean isHit(float px, float py) {
        float dx = px - x, dy = py - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
