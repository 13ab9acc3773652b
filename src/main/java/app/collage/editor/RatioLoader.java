/*
 * Fills activity.ratioItems on the calling thread, then, on the handler's thread, builds an
 * EditorRatioAdapter over that same list and attaches it to rvRatio. Picking a ratio plays a short
 * press animation, and 200 ms later it rewrites the dimension ratio of layoutPuzzleView and of
 * every layer inside it, so the puzzle, frames, filters, effects and stickers keep one shape. This
 * code binds the ratio panel's Done and Close buttons only after the first pick.
 */
package app.collage.editor;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.EditorRatioAdapter;
import loader.PickerItemLoader;

/**
 * Loads ratios inside run(), then posts all adapter and view work to handler, which must run on
 * the UI thread.
 */
public final class RatioLoader implements Runnable {
   public final PuzzleActivity activity;
   public final Handler handler;


   public RatioLoader(PuzzleActivity activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
   }

   public final void run() {
      // If loading throws, the exception is printed and nothing is posted. Exceptions inside the
      // posted runnables are not caught here.
      try {
         // The final local shadows the field, so the nested anonymous classes capture the activity
         // directly.
         final PuzzleActivity activity = this.activity;
         // The list is filled in place on the activity. The adapter and the delayed layout code
         // both read this same list, so strip row n applies ratioItems.get(n).
         PickerItemLoader.loadRatios(activity.ratioItems, activity.getApplicationContext());

         handler.post(new Runnable() {
            public final void run() {
               activity.ratioAdapter = new EditorRatioAdapter(activity.ratioItems, activity.getApplicationContext());
               activity.rvRatio.setHasFixedSize(true);
               activity.rvRatio.setAdapter(activity.ratioAdapter);
               activity.ratioAdapter.notifyDataSetChanged();
               activity.ratioAdapter.listener = new EditorRatioAdapter.RatioClickListener() {
                  public final void onRatioSelected(int position) {
                     // Scales 1.0 to 0.95 over 200 ms and back once (repeat count 1, REVERSE), 400
                     // ms in total.
                     ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.95F);
                     animator.setDuration(200L);
                     // Each animated value, from 1.0 down to 0.95 and back, is delivered to
                     // ScaleAnimatorListener.
                     animator.addUpdateListener(new ScaleAnimatorListener(activity));
                     animator.setRepeatCount(1);
                     animator.setRepeatMode(ValueAnimator.REVERSE);
                     animator.start();
                     // The layout change runs after 200 ms, when the shrink ends. new Handler()
                     // uses the current thread's looper.
                     final ConstraintSet constraintSet = new ConstraintSet();
                     (new Handler()).postDelayed(new Runnable() {
                        public final void run() {
                           // The ratio is applied to layoutPuzzleView within outerLayout first,
                           // then to each layer inside layoutPuzzleView. position indexes ratioItems
                           // as it is when the delayed run executes.
                           constraintSet.clone(activity.outerLayout);
                           // The ratio is a "W:H" string; for example, "4:3" makes
                           // ConstraintLayout size layoutPuzzleView four units wide for every
                           // three units high.
                           constraintSet.setDimensionRatio(activity.layoutPuzzleView.getId(), activity.ratioItems.get(position).ratio);
                           constraintSet.applyTo(activity.outerLayout);
                           final ConstraintSet constraintSet1 = new ConstraintSet();
                           // constraintSet1 is cloned once, and each layer's ratio is then added
                           // and applied again. Every applyTo reapplies all changes made so far,
                           // so the last call leaves all five layers on the same ratio.
                           constraintSet1.clone(activity.layoutPuzzleView);
                           constraintSet1.setDimensionRatio(activity.puzzleView.getId(), activity.ratioItems.get(position).ratio);
                           constraintSet1.applyTo(activity.layoutPuzzleView);
                           constraintSet1.setDimensionRatio(activity.frames.getId(), activity.ratioItems.get(position).ratio);
                           constraintSet1.applyTo(activity.layoutPuzzleView);
                           constraintSet1.setDimensionRatio(activity.filters.getId(), activity.ratioItems.get(position).ratio);
                           constraintSet1.applyTo(activity.layoutPuzzleView);
                           constraintSet1.setDimensionRatio(activity.effects.getId(), activity.ratioItems.get(position).ratio);
                           constraintSet1.applyTo(activity.layoutPuzzleView);
                           constraintSet1.setDimensionRatio(activity.stickerView.getId(), activity.ratioItems.get(position).ratio);
                           constraintSet1.applyTo(activity.layoutPuzzleView);
                           // Done and Close are reassigned on every ratio pick, and both do the
                           // same thing.
                           activity.findViewById(R.id.ivDoneRatio).setOnClickListener(new View.OnClickListener() {
                              public final void onClick(View view) {
                                 activity.hideAllPanels();
                                 activity.rvMain.setVisibility(View.VISIBLE);
                              }
                           });
                           activity.findViewById(R.id.ivCloseRatio).setOnClickListener(new View.OnClickListener() {
                              public final void onClick(View view) {
                                 activity.hideAllPanels();
                                 activity.rvMain.setVisibility(View.VISIBLE);
                              }
                           });
                        }
                     }, 200L);
                  }
               };
            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
