/*
 * Animator listener that copies each animated float onto both scale axes of the editor's views
 * layout, so the canvas grows and shrinks evenly.
 */
package app.ads;

import android.animation.ValueAnimator;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

/**
 * Scales the editor canvas with the animated value (the short pulse of the ratio tool).
 */
public final class EditorScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MyEditorActivity activity;

    public EditorScaleUpdateListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one from
        // ValueAnimator.ofFloat; an int animator would throw ClassCastException.
        float scale = (Float) animation.getAnimatedValue();
        activity.viewsLayout.setScaleX(scale);
        activity.viewsLayout.setScaleY(scale);
    }
}
