/*
 * Worker-thread part of the mirror Frame tool. It loads frame entries into the activity's
 * overlayItems list on the calling thread, then posts the UI setup to the handler. There it
 * attaches a new FrameAdapter to the frame RecyclerView, makes frame selection change the frames
 * container's foreground, and makes Done and Close return to the main tool list. The handler must
 * use the main looper, because the posted code changes views.
 */
package app.ads;

import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.FrameAdapter;
import loader.PickerItemLoader;

public final class MirrorFrameLoaderTask implements Runnable {
    public final MyMirrorActivity activity;
    public final Handler handler;

    public MirrorFrameLoaderTask(MyMirrorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // MirrorToolSwitchListener runs this task on a single-thread executor, so this load stays
        // off the main thread.
        PickerItemLoader.loadFrames(this.activity.overlayItems, this.activity.getApplicationContext());
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                // The adapter gets no list, but the listener indexes overlayItems, so the adapter's
                // positions must match that list.
                activity.frameAdapter = new FrameAdapter(activity.getApplicationContext());
                activity.frameRecycler.setHasFixedSize(true);
                activity.frameRecycler.setAdapter(activity.frameAdapter);
                activity.frameAdapter.notifyDataSetChanged();
                activity.frameAdapter.listener = new FrameAdapter.OnFrameSelectedListener() {
                    @Override
                    public final void onFrameSelected(int position) {
                        // The first entry removes the frame.
                        if (position == 0) {
                            activity.framesContainer.setForeground(null);
                        } else {
                            // Positions above 0 take the drawable of the matching entry: position
                            // 2 shows overlayItems.get(2).drawable, and entry 0 is never read.
                            activity.framesContainer.setForeground(activity.overlayItems.get(position).drawable);
                        }
                    }
                };
                // Done and Close act the same and neither restores the earlier foreground, so a
                // chosen frame stays.
                activity.findViewById(R.id.ivDoneFrame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.hideMainLayouts();
                        activity.mainToolRecycler.setVisibility(View.VISIBLE);
                    }
                });
                activity.findViewById(R.id.ivCloseFrame).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        activity.hideMainLayouts();
                        activity.mainToolRecycler.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }
}
