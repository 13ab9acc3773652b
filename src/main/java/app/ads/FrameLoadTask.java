/*
 * Builds the editor's frame picker in two phases that share activity.frameItems: the load fills
 * that list in place, and the posted step creates a FrameAdapter, attaches it to frameList and
 * wires the frame listener and the Done/Close buttons. Because the post is made only after the
 * load returns, every tap that reaches the listener finds frameItems already filled.
 */
package app.ads;

import android.os.Handler;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.FrameAdapter;
import loader.PickerItemLoader;

/**
 * Editor frame tool. run() loads the frame list on the calling thread; the adapter and listeners
 * are set up through the handler, which must belong to the main looper.
 */
public final class FrameLoadTask implements Runnable {
    public final MyEditorActivity activity;
    public final Handler handler;

    public FrameLoadTask(MyEditorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The list is filled in place on the activity, and the listener below indexes that same
        // list, so the load order decides which drawable each row applies; for example, tapping
        // row 2 lays frameItems.get(2).drawable over framesLayout.
        PickerItemLoader.loadFrames(activity.frameItems, activity.getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                activity.frameAdapter = new FrameAdapter(activity.getApplicationContext());
                activity.frameList.setHasFixedSize(true);
                activity.frameList.setAdapter(activity.frameAdapter);
                activity.frameAdapter.listener = new FrameAdapter.OnFrameSelectedListener() {
                    @Override
                    public final void onFrameSelected(int position) {
                        // The first entry removes the frame; the others lay it over the canvas.
                        if (position == 0) {
                            activity.framesLayout.setForeground(null);
                        } else {
                            activity.framesLayout.setForeground(activity.frameItems.get(position).drawable);
                        }
                    }
                };
                activity.findViewById(R.id.ivDoneFrame).setOnClickListener(new EditorDoneClickListener(activity));
                activity.findViewById(R.id.ivCloseFrame).setOnClickListener(new EditorCloseClickListener(activity));
            }
        });
    }
}
