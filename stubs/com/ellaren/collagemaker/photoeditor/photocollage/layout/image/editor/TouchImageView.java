// Stands in for the TouchImageView zoom/pan image view library (not served here).
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image at zoom 1, zooms by pinch (1x to 4x, the pinch point stays put)
 * or double tap, and pans by drag while zoomed. The state is the zoom and the image point (as a
 * fraction of the image) shown at the view's centre, so two views of any size can share it.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Fixed limits with no overshoot; the library defaults to a 3x maximum, settable by
     * setMaxZoom, and lets a pinch pass the limits briefly before easing back.
     */
    private static final float MIN_ZOOM = 1f, MAX_ZOOM = 4f, DOUBLE_TAP_ZOOM = 2f;

    public interface OnTouchImageViewListener {
        void onMove();
    }

    private final Matrix drawMatrix = new Matrix();
    private float zoom = 1f, centerX = 0.5f, centerY = 0.5f;
    private OnTouchImageViewListener listener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(zoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Jumps straight to the new zoom; the library animates a double-tap zoom, which by
                // default goes to its maximum zoom.
                zoomAround(zoom > MIN_ZOOM ? MIN_ZOOM : DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                return true;
            }

            // Drag only, and the image stops when the finger lifts; the library also flings it
            // with momentum.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom <= MIN_ZOOM || scaleDetector.isInProgress()) {
                    return false;
                }
                float[] t = translation();
                place(t[0] - dx, t[1] - dy);
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        this.listener = listener;
    }

    /** Copies the other view's zoom and centre point. Calls no listener, so paired views cannot loop. */
    public void setZoom(TouchImageView other) {
        if (other == null || other == this) {
            return;
        }
        zoom = other.zoom;
        centerX = other.centerX;
        centerY = other.centerY;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        zoom = 1f;
        centerX = 0.5f;
        centerY = 0.5f;
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(zoom > MIN_ZOOM || event.getPointerCount() > 1);
        }
        return true;
    }

    private void zoomAround(float newZoom, float px, float py) {
        newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        float f = newZoom / zoom;
        float[] t = translation();
        zoom = newZoom;
        place(px - (px - t[0]) * f, py - (py - t[1]) * f);
    }

    /** Scale from image pixels to view pixels at the current zoom; 0 while nothing can be drawn. */
    private float scale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0 || getHeight() == 0) {
            return 0f;
        }
        return Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight()) * zoom;
    }

    /** Where the image's top-left corner sits in the view for the current state. */
    private float[] translation() {
        Drawable d = getDrawable();
        float s = scale();
        if (s == 0f) {
            return new float[]{0f, 0f};
        }
        return new float[]{getWidth() / 2f - centerX * d.getIntrinsicWidth() * s,
                getHeight() / 2f - centerY * d.getIntrinsicHeight() * s};
    }

    /** Moves the image's top-left corner to (tx, ty), kept so no gap opens at an edge, then redraws. */
    private void place(float tx, float ty) {
        Drawable d = getDrawable();
        float s = scale();
        if (s == 0f) {
            return;
        }
        float w = d.getIntrinsicWidth() * s, h = d.getIntrinsicHeight() * s;
        tx = w <= getWidth() ? (getWidth() - w) / 2f : Math.max(getWidth() - w, Math.min(0f, tx));
        ty = h <= getHeight() ? (getHeight() - h) / 2f : Math.max(getHeight() - h, Math.min(0f, ty));
        centerX = (getWidth() / 2f - tx) / w;
        centerY = (getHeight() / 2f - ty) / h;
        updateMatrix();
        if (listener != null) {
            listener.onMove();
        }
    }

    private void updateMatrix() {
        if (scaleDetector == null) {
            return; // still inside the super constructor
        }
        float s = scale();
        if (s == 0f) {
            return;
        }
        Drawable d = getDrawable();
        float w = d.getIntrinsicWidth() * s, h = d.getIntrinsicHeight() * s;
        float tx = w <= getWidth() ? (getWidth() - w) / 2f : Math.max(getWidth() - w, Math.min(0f, getWidth() / 2f - centerX * w));
        float ty = h <= getHeight() ? (getHeight() - h) / 2f : Math.max(getHeight() - h, Math.min(0f, getHeight() / 2f - centerY * h));
        drawMatrix.setScale(s, s);
        drawMatrix.postTranslate(tx, ty);
        setImageMatrix(drawMatrix);
    }
}
