// Stands in for the sticker library's StickerView (not served here): a working layer of movable stickers.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import java.util.ArrayList;
import java.util.List;

import colorwheel.ColorWheelIcon;

/**
 * A transparent layer over the photo holding stickers. The current one gets a frame and four corner
 * icons (delete, flip, colour, zoom); one finger moves it, two fingers scale and turn it. Touches that
 * hit no sticker are not taken, so the views underneath get them. Stickers are drawn after the
 * children, so drawing this view (or its parent) onto a bitmap includes them.
 */
public class StickerView extends FrameLayout {

    /** Operation callbacks. */
    public interface OnStickerOperationListener {
        /**
         * Callbacks here take no argument; the library's listener passes the affected sticker to
         * each of them.
         */
        void onStickerDeleted();

        void onStickerAdded();

        void onStickerFlipped();

        void onStickerDragFinished();

        void onStickerZoomFinished();

        void onStickerDoubleTapped();

        void onStickerTouchedDown();

        void onStickerClicked();
    }

    public OnStickerOperationListener onStickerOperationListener;

    private static final int NONE = 0, DRAG = 1, ZOOM_TWO_FINGERS = 2, ICON = 3;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final android.graphics.Matrix downMatrix = new android.graphics.Matrix();
    private final int touchSlop;
    private Sticker current;
    private BitmapStickerIcon currentIcon;
    private boolean handlesShown = true;
    private boolean locked;
    private int mode = NONE;
    private float downX, downY, midX, midY, oldDistance, oldAngle;
    private boolean moved;
    private long lastClickTime = Long.MIN_VALUE / 2;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(0xFF2196F3);
        iconPaint.setColor(0xFF2196F3);
        // The four icons are fixed here, including the colour icon; the library's default set is
        // delete, flip and zoom, and callers can swap it through setIcons.
        addIcon(R.drawable.sticker_ic_close_white_18dp, 0, new DeleteIconEvent(), density);
        addIcon(R.drawable.sticker_ic_flip_white_18dp, 1, new FlipHorizontallyEvent(), density);
        addIcon(R.drawable.color_wheel, 2, new ColorWheelIcon(), density);
        addIcon(R.drawable.sticker_ic_scale_white_18dp, 3, new ZoomIconEvent(), density);
    }

    private void addIcon(int drawableId, int position, StickerIconEvent event, float density) {
        BitmapStickerIcon icon = new BitmapStickerIcon(ContextCompat.getDrawable(getContext(), drawableId), position);
        icon.iconEvent = event;
        icon.radius = 15 * density;
        icons.add(icon);
    }

    /** Whether the current sticker's frame and icons are shown. */
    public boolean isShowingHandles() {
        return handlesShown;
    }

    /** Shows or hides the current sticker's frame and icons. */
    public void setShowingHandles(boolean show) {
        handlesShown = show;
        invalidate();
    }

    /** Set-up call after the icons are built; the view installs its four icons itself. */
    public void installIcons() {
    }

    /** Set-up call after the icons are built; nothing more to set up. */
    public void finishSetUp() {
    }

    /** Locks the view while the screen saves: no frame or icons are drawn and touches are not taken. */
    public void setLocked(boolean lock) {
        locked = lock;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    /** Adds the sticker centred, at half the size that fits the view, and makes it current. */
    public void addSticker(final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        float scale = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()) / 2f;
        sticker.matrix.reset();
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        current = sticker;
        handlesShown = true;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded();
        }
        invalidate();
    }

    /**
     * Returns nothing here; the library's removeCurrentSticker reports whether a sticker was
     * removed.
     */
    public void removeCurrentSticker() {
        if (current == null) {
            return;
        }
        stickers.remove(current);
        current = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted();
        }
        invalidate();
    }

    /**
     * Takes no direction and only mirrors left to right, whereas the library's flipCurrentSticker
     * takes a horizontal or vertical flag.
     */
    public void flipCurrentSticker() {
        if (current == null) {
            return;
        }
        current.matrix.preScale(-1, 1, current.getWidth() / 2f, current.getHeight() / 2f);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped();
        }
        invalidate();
    }

    /** Scales and turns the current sticker by the finger's distance and angle from its centre,
     *  relative to where the gesture started. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (current == null || oldDistance == 0) {
            return;
        }
        float dx = event.getX() - midX, dy = event.getY() - midY;
        float scale = (float) Math.hypot(dx, dy) / oldDistance;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - oldAngle;
        current.matrix.set(downMatrix);
        current.matrix.postScale(scale, scale, midX, midY);
        current.matrix.postRotate(angle, midX, midY);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (current == null || locked || !handlesShown) {
            return;
        }
        float[] c = placeIcons();
        canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
        canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
        canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
        canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
        float degrees = (float) Math.toDegrees(Math.atan2(c[3] - c[1], c[2] - c[0]));
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas, iconPaint, degrees);
        }
    }

    /** Puts each icon on its corner of the current sticker and returns the corners. */
    private float[] placeIcons() {
        float[] c = current.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            icon.x = c[icon.position * 2];
            icon.y = c[icon.position * 2 + 1];
        }
        return c;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Remembers the pivot (cx, cy) and the distance and angle from (x0, y0) to (x1, y1). */
    private void startGesture(float cx, float cy, float x0, float y0, float x1, float y1) {
        midX = cx;
        midY = cy;
        oldDistance = (float) Math.hypot(x1 - x0, y1 - y0);
        oldAngle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
        downMatrix.set(current.matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = NONE;
                moved = false;
                downX = x;
                downY = y;
                currentIcon = null;
                if (current != null && handlesShown) {
                    placeIcons();
                    for (BitmapStickerIcon icon : icons) {
                        if (icon.isHit(x, y)) {
                            currentIcon = icon;
                        }
                    }
                }
                if (currentIcon != null) {
                    mode = ICON;
                    float[] center = current.getMappedCenter();
                    startGesture(center[0], center[1], center[0], center[1], x, y);
                    currentIcon.iconEvent.onActionDown(this, event);
                    return true;
                }
                Sticker hit = findSticker(x, y);
                if (hit == null) {
                    return false;
                }
                current = hit;
                downMatrix.set(hit.matrix);
                mode = DRAG;
                handlesShown = true;
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts from a drag without checking where the second finger lands; the
                // library also requires the second finger on the current sticker and no icon under
                // the touch.
                if (current != null && event.getPointerCount() == 2 && mode == DRAG) {
                    mode = ZOOM_TWO_FINGERS;
                    float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
                    startGesture((x0 + x1) / 2, (y0 + y1) / 2, x0, y0, x1, y1);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (mode == ICON) {
                    currentIcon.iconEvent.onActionMove(this, event);
                } else if (mode == DRAG && current != null) {
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                    invalidate();
                } else if (mode == ZOOM_TWO_FINGERS && current != null && event.getPointerCount() >= 2) {
                    float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
                    float scale = (float) Math.hypot(x1 - x0, y1 - y0) / oldDistance;
                    float angle = (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0)) - oldAngle;
                    current.matrix.set(downMatrix);
                    current.matrix.postScale(scale, scale, midX, midY);
                    current.matrix.postRotate(angle, midX, midY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM_TWO_FINGERS) {
                    mode = NONE;
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerZoomFinished();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (mode == DRAG) {
                    if (!moved) {
                        if (onStickerOperationListener != null) {
                            onStickerOperationListener.onStickerClicked();
                            if (event.getEventTime() - lastClickTime < 200) {
                                onStickerOperationListener.onStickerDoubleTapped();
                            }
                        }
                        lastClickTime = event.getEventTime();
                    } else if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerDragFinished();
                    }
                }
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
