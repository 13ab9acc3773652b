// Stands in for the colour-picker library's ColorPickerView, the wheel view (not served here).
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.flask.colorpicker.renderer.ColorWheelRenderer;

/** A square colour wheel: hue from the angle, saturation from the distance to the centre. */
public class ColorPickerView extends View {
    /**
     * Filled directly; the library keeps its listeners private and adds them through
     * addOnColorChangedListener.
     */
    public final List<OnColorChangedListener> changeListeners = new ArrayList<>();
    private ColorWheelRenderer renderer = new ColorWheelRenderer();
    private int density = 10;
    private final float[] hsv = {0, 0, 1};
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        // Forces full brightness; the library's setColor(color, callback) keeps the colour's
        // lightness and shows it on its lightness slider.
        hsv[2] = 1;
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (size == 0) {
            size = Math.round(240 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        renderer.draw(canvas, cx, cy, r, density);
        double a = Math.toRadians(hsv[0]);
        float mx = cx + (float) Math.cos(a) * hsv[1] * r, my = cy - (float) Math.sin(a) * hsv[1] * r;
        markerPaint.setColor(hsv[1] > 0.5f ? Color.WHITE : Color.BLACK);
        canvas.drawCircle(mx, my, r / density, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = getHeight() / 2f - event.getY();
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360 : hue;
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        invalidate();
        for (OnColorChangedListener listener : changeListeners) {
            listener.onColorChanged();
        }
        return true;
    }
}
