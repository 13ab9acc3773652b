// Stands in for the colour-picker library's ColorWheelRenderer, the wheel drawing (not served here).
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Draws the wheel as rings of colour dots: {@code density} rings from white at the centre to full colour. */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float cx, float cy, float radius, int density) {
        float step = radius / (density - 1);
        float[] hsv = {0, 0, 1};
        for (int ring = 0; ring < density; ring++) {
            float r = ring * step;
            int dots = Math.max(1, (int) (2 * Math.PI * r / step));
            hsv[1] = ring / (float) (density - 1);
            for (int i = 0; i < dots; i++) {
                hsv[0] = 360f * i / dots;
                double a = Math.toRadians(hsv[0]);
                paint.setColor(Color.HSVToColor(hsv));
                canvas.drawCircle(cx + (float) Math.cos(a) * r, cy - (float) Math.sin(a) * r, step / 2, paint);
            }
        }
    }
}
