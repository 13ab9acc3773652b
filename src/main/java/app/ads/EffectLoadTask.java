/*
 * Loads the editor's effect tool. run() fills the activity's effect item list on whatever thread
 * executes it, then posts the UI setup to the given handler. The posted code creates the adapter
 * and wires selection so the chosen item's drawable becomes the effects layout's foreground. It
 * also attaches the frame panel's done and close buttons. The handler must run on the UI thread,
 * because the posted code touches views.
 */
package app.ads;

import android.os.Handler;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.EffectAdapter;
import loader.PickerItemLoader;

/**
 * Editor effect tool. It shares the frame panel; run() loads the effect list on the calling
 * thread and the adapter and listeners are set up through the main-looper handler.
 */
public final class EffectLoadTask implements Runnable {
    public final MyEditorActivity activity;
    public final Handler handler;

    public EffectLoadTask(MyEditorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // Loading finishes before the post, so the adapter and listener work with a filled
        // effectItems list.
        PickerItemLoader.loadEffects(activity.effectItems, activity.getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                activity.effectAdapter = new EffectAdapter(activity.getApplicationContext());
                activity.effectList.setHasFixedSize(true);
                activity.effectList.setAdapter(activity.effectAdapter);
                activity.effectAdapter.listener = new EffectAdapter.EffectListener() {
                    @Override
                    public final void onEffectSelected(int position) {
                        // The first entry removes the effect; the others lay it over the canvas.
                        if (position == 0) {
                            activity.effectsLayout.setForeground(null);
                        } else {
                            // The adapter position is used directly as the index into effectItems,
                            // so the adapter must list items in the same order.
                            activity.effectsLayout.setForeground(activity.effectItems.get(position).drawable);
                        }
                    }
                };
                activity.findViewById(R.id.ivDoneFrame).setOnClickListener(new EditorDoneClickListener(activity));
                activity.findViewById(R.id.ivCloseFrame).setOnClickListener(new EditorCloseClickListener(activity));
            }
        });
    }
}
