// Stands in for the sticker library's TextSticker (not served here).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** A text sticker: a 200dp x 50dp box with the text laid out in it, centred vertically. */
public class TextSticker extends Sticker {
    public String text;
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public final Rect textRect;
    public float maxTextSize;
    public float minTextSize;
    public float lineSpacingMultiplier = 1f;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        textRect = new Rect(0, 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, dm)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, dm)));
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, dm);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, dm);
        textPaint.setTextSize(maxTextSize);
    }

    /** Sets the paint to {@code size} and returns the height of {@code text} wrapped at {@code width}. */
    public int getTextHeight(CharSequence text, int width, float size) {
        textPaint.setTextSize(size);
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, 0, true).getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // Built on first draw and then kept, so later changes to text, size or alignment show only
        // once staticLayout is reset to null; the library rebuilds it in resizeText, shrinking the
        // size between the two limits.
        if (staticLayout == null) {
            staticLayout = new StaticLayout(text == null ? "" : text, textPaint, textRect.width(), alignment,
                    lineSpacingMultiplier, 0, true);
        }
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(textRect.left, textRect.top + (textRect.height() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return textRect.width();
    }

    @Override
    public int getHeight() {
        return textRect.height();
    }
}
