/*
 * Loads the effect overlay items and then, on the handler's thread, builds the effect list with
 * its selection and button handlers. run is meant for a worker thread. It fills
 * activity.effectItems first and only then posts the UI work, so the adapter is wired once the
 * list is loaded. Choosing an item sets or clears the foreground drawable of the effects view, and
 * both panel buttons return to rvMain.
 */
package app.collage.editor;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.EffectAdapter;
import loader.PickerItemLoader;

public final class EffectLoader implements Runnable {
    public final PuzzleActivity activity;
    public final Handler handler;

    public EffectLoader(PuzzleActivity puzzleActivity, Handler uiHandler) {
        activity = puzzleActivity;
        handler = uiHandler;
    }

    public final void run() {
        try {
            // If loading throws, the catch below skips the post, and the list and buttons are not
            // set up on this run.
            PickerItemLoader.loadEffects(activity.effectItems, activity.getApplicationContext());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    Context appContext = activity.getApplicationContext();
                    activity.effectAdapter = new EffectAdapter(appContext);
                    activity.rvEffect.setHasFixedSize(true);
                    activity.rvEffect.setAdapter(activity.effectAdapter);
                    activity.effectAdapter.notifyDataSetChanged();
                    activity.effectAdapter.listener = new EffectAdapter.EffectListener() {
                        @Override
                        public void onEffectSelected(int index) {

                            // Index 0 removes the overlay by passing null; any other index uses
                            // that item's drawable, e.g. index 3 shows
                            // effectItems.get(3).drawable.
                            if (index == 0) {
                                activity.effects.setForeground(null);
                            } else {
                                activity.effects.setForeground(activity.effectItems.get(index).drawable);
                            }

                            // Rebinds every visible row after each choice.
                            activity.effectAdapter.notifyDataSetChanged();
                        }
                    };


                    activity.findViewById(R.id.ivDoneEffect).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            activity.hideAllPanels();
                            activity.rvMain.setVisibility(View.VISIBLE);



                        }
                    });

                    activity.findViewById(R.id.ivCloseEffect).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            activity.hideAllPanels();
                            activity.rvMain.setVisibility(View.VISIBLE);

                        }
                    });

                }
            });
        } catch (Exception e) {
            // Only load and post failures land here; the posted block runs later on the handler's
            // thread, outside this try.
            e.printStackTrace();
        }

    }

}
