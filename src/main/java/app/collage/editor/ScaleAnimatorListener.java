/*
 * Applies each animation frame's value as both the X and Y scale of outerLayout, so the layout
 * grows or shrinks evenly. The animator must produce Float values, or the cast throws.
 */
package app.collage.editor;

import android.animation.ValueAnimator;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final PuzzleActivity activity;

   public ScaleAnimatorListener(PuzzleActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      this.activity.outerLayout.setScaleX((Float) animation.getAnimatedValue());
      this.activity.outerLayout.setScaleY((Float) animation.getAnimatedValue());
   }
}
