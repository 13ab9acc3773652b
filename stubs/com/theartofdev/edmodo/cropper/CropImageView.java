// Stands in for the image cropper library's CropImageView (com.theartofdev.edmodo.cropper): photo with a draggable crop window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Shows a bitmap fit-centred with a crop window over it. The window is kept in bitmap pixels;
 * corners and edges resize it, a drag inside moves it, and it never leaves the image. With a fixed
 * aspect ratio the window is the largest centred X:Y rectangle and corner drags keep that ratio.
 */
public class CropImageView extends FrameLayout {
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private Bitmap bitmap;
    private final RectF crop = new RectF();
    private final Matrix fit = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint dim = new Paint();
    private final Paint border = new Paint();
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean fixedAspectRatio;
    private int dragMode = NONE;
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dim.setColor(0x99000000);
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) {
            // The window starts as the whole bitmap, whereas the library starts it inset by a
            // padding ratio, 0.1 by default.
            crop.set(0, 0, bm.getWidth(), bm.getHeight());
            if (fixedAspectRatio) {
                fitCropToRatio();
            }
        }
        updateMatrix();
        invalidate();
    }

    /** Sets the X:Y ratio used when the ratio is fixed; re-fits the window if it already is. */
    public void setAspectRatio(int x, int y) {
        // Non-positive values are silently ignored here, where the library throws
        // IllegalArgumentException.
        if (x <= 0 || y <= 0) {
            return;
        }
        aspectX = x;
        aspectY = y;
        // The ratio is applied only if it is already fixed; the library's setAspectRatio also
        // turns the fixed ratio on.
        if (fixedAspectRatio) {
            fitCropToRatio();
            invalidate();
        }
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        if (fixed) {
            fitCropToRatio();
        }
        invalidate();
    }

    /** The part of the bitmap under the crop window, in the bitmap's own pixels. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int x = Math.max(0, Math.round(crop.left));
        int y = Math.max(0, Math.round(crop.top));
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(crop.width())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(crop.height())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    private void fitCropToRatio() {
        if (bitmap == null) {
            return;
        }
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float w = bw, h = bw * aspectY / aspectX;
        if (h > bh) {
            h = bh;
            w = bh * aspectX / aspectY;
        }
        crop.set((bw - w) / 2f, (bh - h) / 2f, (bw + w) / 2f, (bh + h) / 2f);
    }

    private void updateMatrix() {
        fit.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            fit.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        fit.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, fit, null);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF window = new RectF(crop);
        fit.mapRect(image);
        fit.mapRect(window);
        canvas.drawRect(image.left, image.top, image.right, window.top, dim);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, dim);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, dim);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, dim);
        canvas.drawRect(window, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(p[0], p[1]);
                lastX = p[0];
                lastY = p[1];
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == NONE) {
                    return false;
                }
                drag(p[0] - lastX, p[1] - lastY);
                lastX = p[0];
                lastY = p[1];
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Which part of the window a point (in bitmap pixels) grabs. */
    private int hitTest(float x, float y) {
        float slop = 24 * getResources().getDisplayMetrics().density;
        float[] s = {slop, 0};
        inverse.mapVectors(s);
        slop = Math.abs(s[0]);
        if (x < crop.left - slop || x > crop.right + slop || y < crop.top - slop || y > crop.bottom + slop) {
            return NONE;
        }
        int mode = NONE;
        if (Math.abs(x - crop.left) <= slop) {
            mode |= LEFT;
        } else if (Math.abs(x - crop.right) <= slop) {
            mode |= RIGHT;
        }
        if (Math.abs(y - crop.top) <= slop) {
            mode |= TOP;
        } else if (Math.abs(y - crop.bottom) <= slop) {
            mode |= BOTTOM;
        }
        if (fixedAspectRatio && Integer.bitCount(mode) == 1) {
            // The library still lets single edges resize under a fixed ratio, moving the adjoining
            // sides to keep it.
            mode = NONE; // with a fixed ratio only corners resize
        }
        return mode == NONE ? (crop.contains(x, y) ? MOVE : NONE) : mode;
    }

    private void drag(float dx, float dy) {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        if (dragMode == MOVE) {
            dx = Math.max(-crop.left, Math.min(bw - crop.right, dx));
            dy = Math.max(-crop.top, Math.min(bh - crop.bottom, dy));
            crop.offset(dx, dy);
            return;
        }
        float min = Math.max(8f, Math.min(bw, bh) / 10f);
        RectF r = new RectF(crop);
        if ((dragMode & LEFT) != 0) r.left = Math.max(0, Math.min(r.right - min, r.left + dx));
        if ((dragMode & RIGHT) != 0) r.right = Math.min(bw, Math.max(r.left + min, r.right + dx));
        if ((dragMode & TOP) != 0) r.top = Math.max(0, Math.min(r.bottom - min, r.top + dy));
        if ((dragMode & BOTTOM) != 0) r.bottom = Math.min(bh, Math.max(r.top + min, r.bottom + dy));
        if (fixedAspectRatio) {
            // keep X:Y, anchored at the corner opposite the dragged one, inside the image
            float anchorX = (dragMode & LEFT) != 0 ? r.right : r.left;
            float anchorY = (dragMode & TOP) != 0 ? r.bottom : r.top;
            float maxW = (dragMode & LEFT) != 0 ? anchorX : bw - anchorX;
            float maxH = (dragMode & TOP) != 0 ? anchorY : bh - anchorY;
            float w = Math.min(r.width(), maxW);
            float h = w * aspectY / aspectX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectX / aspectY;
            }
            r.left = (dragMode & LEFT) != 0 ? anchorX - w : anchorX;
            r.right = r.left + w;
            r.top = (dragMode & TOP) != 0 ? anchorY - h : anchorY;
            r.bottom = r.top + h;
        }
        crop.set(r);
    }
}
