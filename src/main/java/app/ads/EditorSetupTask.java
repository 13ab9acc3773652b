/*
 * Runnable meant for a worker thread that fills the activity's ratio list and then posts the UI
 * work to the given handler. On that handler's thread it builds the ratio adapter, attaches it to
 * the RecyclerView and wires three actions: choosing a ratio, Done and Close. Choosing a ratio
 * plays a short scale pulse and rewrites the dimension ratio of the views container and of each
 * layer inside it, so all layers keep one aspect. The handler must be bound to the main looper,
 * because the posted code changes views.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.EditorRatioAdapter;
import loader.PickerItemLoader;

public final class EditorSetupTask implements Runnable {
    public final MyEditorActivity activity;
    public final Handler handler;

    public EditorSetupTask(MyEditorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Loads entries into the activity's ratioItems list on the calling thread; no view is
        // touched before the post below.
        PickerItemLoader.loadRatios(this.activity.ratioItems, this.activity.getApplicationContext());
        // Posted only after loadRatios returns, so the adapter is built from the filled
        // ratioItems list.
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                activity.ratioAdapter = new EditorRatioAdapter(activity.ratioItems, activity.getApplicationContext());
                // Fixed size tells the RecyclerView that its own size does not depend on the
                // adapter's contents, so item changes need no relayout of the list itself.
                activity.ratioList.setHasFixedSize(true);
                activity.ratioList.setAdapter(activity.ratioAdapter);
                activity.ratioAdapter.notifyDataSetChanged();
                activity.ratioAdapter.listener = new EditorRatioAdapter.RatioClickListener() {
                    @Override
                    public final void onRatioSelected(int position) {
                        // Short pulse on the preview while the new ratio is applied.
                        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.95F);
                        animator.setDuration(200L);
                        // The update listener gets each animated value between 1.0 and 0.95 and
                        // passes it to the activity's preview.
                        animator.addUpdateListener(new EditorScaleUpdateListener(activity));
                        // One repeat in reverse mode plays 1.0 to 0.95 and back to 1.0, 400 ms in
                        // total.
                        animator.setRepeatCount(1);
                        animator.setRepeatMode(ValueAnimator.REVERSE);
                        animator.start();
                        // Resize the container inside the root, then each layer inside the container.
                        ConstraintSet rootSet = new ConstraintSet();
                        // clone copies the current constraints of outerLayout, so applying the set
                        // changes only the dimension ratio set below.
                        rootSet.clone(activity.outerLayout);
                        // position indexes ratioItems directly; the adapter wraps that same list, so
                        // positions line up.
                        rootSet.setDimensionRatio(activity.viewsLayout.getId(), activity.ratioItems.get(position).ratio);
                        // applyTo writes the set back, resizing viewsLayout inside outerLayout to
                        // the chosen ratio.
                        rootSet.applyTo(activity.outerLayout);
                        ConstraintSet containerSet = new ConstraintSet();
                        containerSet.clone(activity.viewsLayout);
                        // The same ratio is set for each of the five layers and the set is applied
                        // after each change. The set keeps every earlier change, so the last
                        // applyTo carries all five ratios.
                        containerSet.setDimensionRatio(activity.imagesLayout.getId(), activity.ratioItems.get(position).ratio);
                        containerSet.applyTo(activity.viewsLayout);
                        containerSet.setDimensionRatio(activity.stickerView.getId(), activity.ratioItems.get(position).ratio);
                        containerSet.applyTo(activity.viewsLayout);
                        containerSet.setDimensionRatio(activity.effectsLayout.getId(), activity.ratioItems.get(position).ratio);
                        containerSet.applyTo(activity.viewsLayout);
                        containerSet.setDimensionRatio(activity.filtersLayout.getId(), activity.ratioItems.get(position).ratio);
                        containerSet.applyTo(activity.viewsLayout);
                        containerSet.setDimensionRatio(activity.framesLayout.getId(), activity.ratioItems.get(position).ratio);
                        containerSet.applyTo(activity.viewsLayout);
                    }
                };
                // Done and Close behave the same and neither restores the earlier ratio, so a
                // chosen ratio stays applied either way.
                activity.findViewById(R.id.ivDoneRatio).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.hideAllLayouts();
                        activity.mainToolList.setVisibility(View.VISIBLE);
                    }
                });
                activity.findViewById(R.id.ivCloseRatio).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.hideAllLayouts();
                        activity.mainToolList.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }
}
