/*
 * Fills the mirror screen's effect picker. The items go into overlayItems before the UI block is
 * posted, so the list is ready when the adapter and its tap listener read it. A tap lays an effect
 * drawable over the image as the container's foreground. The done and close buttons both return to
 * the main tool list.
 */
package app.ads;

import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.EffectAdapter;
import loader.PickerItemLoader;

/**
 * Mirror effect tool. run() loads effect items on the calling thread. The adapter and listeners are
 * built on the handler's thread, which must be the main looper.
 */
public final class MirrorFrameSetupTask implements Runnable {

    public final MyMirrorActivity activity;
    public final Handler handler;

    public MirrorFrameSetupTask(MyMirrorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        PickerItemLoader.loadEffects(activity.overlayItems, activity.getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                // A new adapter is built on each run, and only a context is passed to it.
                MirrorFrameSetupTask.this.activity.effectAdapter =
                        new EffectAdapter(MirrorFrameSetupTask.this.activity.getApplicationContext());
                // Fixed size lets the RecyclerView skip remeasuring itself when its items change.
                MirrorFrameSetupTask.this.activity.frameRecycler.setHasFixedSize(true);
                activity.frameRecycler.setAdapter(activity.effectAdapter);
                MirrorFrameSetupTask.this.activity.effectAdapter.notifyDataSetChanged();
                // Each run replaces the listener, so taps reach only the latest one.
                MirrorFrameSetupTask.this.activity.effectAdapter.listener =
                        new app.collage.adapter.EffectAdapter.EffectListener() {
                            @Override
                            public final void onEffectSelected(int position) {
                                // Position 0 clears the overlay. Any other position sets that
                                // effect item's drawable as the container's foreground, and a null
                                // drawable also clears it.
                                if (position == 0) {
                                    MirrorFrameSetupTask.this.activity.effectsContainer.setForeground(null);
                                } else {
                                    MirrorFrameSetupTask.this.activity.effectsContainer.setForeground(MirrorFrameSetupTask.this.activity.overlayItems.get(position).drawable);
                                }
                            }
                        };
                MirrorFrameSetupTask.this.activity.findViewById(R.id.ivDoneFrame).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View view) {
                        // Done and close run the same steps, so the chosen foreground stays in
                        // place after close as well.
                        MirrorFrameSetupTask.this.activity.hideMainLayouts();
                        MirrorFrameSetupTask.this.activity.mainToolRecycler.setVisibility(View.VISIBLE);
                    }
                });
                MirrorFrameSetupTask.this.activity.findViewById(R.id.ivCloseFrame).setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public final void onClick(android.view.View view) {
                        MirrorFrameSetupTask.this.activity.hideMainLayouts();
                        MirrorFrameSetupTask.this.activity.mainToolRecycler.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }
}
