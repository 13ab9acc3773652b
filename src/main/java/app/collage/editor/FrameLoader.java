/*
 * Loads the frame items off the main thread, then posts to the handler to build the frame list,
 * its selection handler and the panel's done and close buttons. The post happens only after
 * loadFrames returns, so the adapter is set up once activity.frameItems is filled. Selecting a
 * frame sets or clears the foreground drawable of the frames view. Both buttons hide every panel
 * and return to rvMain.
 */
package app.collage.editor;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.FrameAdapter;
import loader.PickerItemLoader;

public final class FrameLoader implements Runnable {
    public final PuzzleActivity activity;
    public final Handler handler;

    public FrameLoader(PuzzleActivity puzzleActivity, Handler uiHandler) {
        activity = puzzleActivity;
        handler = uiHandler;
    }

    public final void run() {
        try {
            // A throw here skips the post, which leaves the frame panel without a list or working
            // buttons.
            PickerItemLoader.loadFrames(activity.frameItems,
                    activity.getApplicationContext());
            handler.post(new Runnable() {
                @Override
                public void run() {

                    Context appContext = activity.getApplicationContext();
                    activity.frameAdapter = new FrameAdapter(appContext);
                    activity.rvFrame.setHasFixedSize(true);
                    activity.rvFrame.setAdapter(activity.frameAdapter);
                    activity.frameAdapter.notifyDataSetChanged();

                    activity.frameAdapter.listener = new FrameAdapter.OnFrameSelectedListener() {
                        @Override
                        public void onFrameSelected(int index) {

                            // Index 0 means no frame and clears the foreground with null; index 2,
                            // for example, shows frameItems.get(2).drawable.
                            if (index == 0) {
                                activity.frames.setForeground(null);
                            } else {
                                activity.frames.setForeground(activity.frameItems.get(index).drawable);

                            }
                        }
                    };
                    activity.findViewById(R.id.ivDoneFrame).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            activity.hideAllPanels();
                            activity.rvMain.setVisibility(View.VISIBLE);

                        }
                    });

                    activity.findViewById(R.id.ivCloseFrame).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            activity.hideAllPanels();
                            activity.rvMain.setVisibility(View.VISIBLE);

                        }
                    });

                }
            });
        } catch (Exception e) {
            // Catches only loading and posting errors; the posted runnable runs later, outside
            // this try.
            e.printStackTrace();
        }

    }
}
