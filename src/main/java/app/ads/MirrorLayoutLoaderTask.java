/*
 * Builds the mirror layout strip. run() loads thumbnails into a fresh local list on the calling
 * thread. The posted step then hands that list to a new MirrorAdapter, attaches it to
 * mirrorOptionsRecycler and sets a MirrorPickerListener as its listener.
 */
package app.ads;

import android.os.Handler;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

import app.collage.adapter.MirrorAdapter;
import loader.PickerItemLoader;
import model.DrawableItem;

import java.util.ArrayList;

/**
 * Mirror layout tool. run() loads the 17 layout thumbnails on the calling thread, then sets up the
 * strip through the handler, which must belong to the main looper. Back closes the panel.
 */
public final class MirrorLayoutLoaderTask implements Runnable {
    public final MyMirrorActivity activity;
    public final Handler handler;

    public MirrorLayoutLoaderTask(MyMirrorActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The list is new on every run and final so that the posted runnable can capture it, so a
        // later run never writes into a list that an earlier adapter is showing.
        final ArrayList<DrawableItem> items = new ArrayList<>();
        PickerItemLoader.loadMirrorLayouts(items, activity.getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public final void run() {
                activity.mirrorAdapter = new MirrorAdapter(items, activity.getApplicationContext());
                activity.mirrorOptionsRecycler.setHasFixedSize(true);
                activity.mirrorOptionsRecycler.setAdapter(activity.mirrorAdapter);
                // Each run replaces both mirrorAdapter and its listener, so a second run drops the
                // earlier adapter.
                activity.mirrorAdapter.listener = new MirrorPickerListener(activity);
            }
        });
    }
}
