/*
 * Dispatches taps on the mirror activity's main tool menu by position and logs an analytics event
 * for each known tool. Positions 0 to 6 are replace image, mirror layout, frame, effect, filter,
 * sticker and text; any other position does nothing. The panel tools hide the main layouts and
 * show their own panel. Layout, frame and effect also start a loader task on a fresh single-thread
 * executor, with a main-looper handler for the task's UI part. Sticker and text add a fragment
 * over the activity content, and replace starts the image picker for a result.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import analytics.AnalyticsLogger;
import app.collage.adapter.FilterAdapter;
import app.collage.adapter.MainMenuAdapter;
import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;
import picker.ImagePickerConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MirrorToolSwitchListener implements MainMenuAdapter.OnItemClickListener {
    public final MyMirrorActivity activity;

    public MirrorToolSwitchListener(MyMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 0:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Mirror_Replace");
                // Pick exactly one image to replace the current one.
                ImagePickerConfig config = new ImagePickerConfig();
                config.maxCount = 1;
                config.minCount = 1;
                // The static config is set before the picker activity starts, so it is in place
                // when the picker opens.
                MyImagePickerActivity.selectionConfig = config;
                Intent intent = new Intent(this.activity, MyImagePickerActivity.class);
                intent.putExtra("activity", "replace");
                // Request code 13 is the code the activity's result callback receives for this
                // pick.
                this.activity.startActivityForResult(intent, 13);
                return;
            case 1:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Mirror_Layout");
                this.activity.mirrorLabel.setText("Mirror");
                this.activity.hideMainLayouts();
                this.activity.mirrorLayout.setVisibility(View.VISIBLE);
                // Calling shutdown right after execute lets the submitted task finish and then
                // ends the thread, so each tap uses its own worker and releases it.
                ExecutorService layoutExecutor = Executors.newSingleThreadExecutor();
                layoutExecutor.execute(new MirrorLayoutLoaderTask(this.activity, new Handler(Looper.getMainLooper())));
                layoutExecutor.shutdown();
                return;
            case 2:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Mirror_Frame");
                // Frame and Effect share frameLayout and frameLabel; they differ only in the label
                // text and the loader task they start.
                this.activity.frameLabel.setText("Frame");
                this.activity.hideMainLayouts();
                this.activity.frameLayout.setVisibility(View.VISIBLE);
                ExecutorService frameExecutor = Executors.newSingleThreadExecutor();
                frameExecutor.execute(new MirrorFrameLoaderTask(this.activity, new Handler(Looper.getMainLooper())));
                frameExecutor.shutdown();
                return;
            case 3:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Mirror_Effect");
                this.activity.frameLabel.setText("Effect");
                this.activity.hideMainLayouts();
                this.activity.frameLayout.setVisibility(View.VISIBLE);
                ExecutorService effectExecutor = Executors.newSingleThreadExecutor();
                effectExecutor.execute(new MirrorFrameSetupTask(this.activity, new Handler(Looper.getMainLooper())));
                effectExecutor.shutdown();
                return;
            case 4:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Mirror_Filter");
                // Filter reuses the background panel: a new FilterAdapter over filterItems
                // replaces whatever bgRecycler showed, and it is built on the main thread with no
                // loader task.
                this.activity.filterAdapter = new FilterAdapter(this.activity.filterItems, this.activity.getApplicationContext());
                this.activity.bgRecycler.setHasFixedSize(true);
                this.activity.bgRecycler.setAdapter(this.activity.filterAdapter);
                this.activity.hideMainLayouts();
                this.activity.backgroundLayout.setVisibility(View.VISIBLE);
                this.activity.bgLabel.setText("Filter");
                this.activity.filterAdapter.notifyDataSetChanged();
                // The selection listener and the Done and Close handlers are set again on every
                // tap, so the background panel's buttons act on filters from here on.
                this.activity.filterAdapter.listener = new MirrorFilterSelectListener(this.activity);
                this.activity.findViewById(R.id.ivDoneBg).setOnClickListener(new MirrorFilterDoneClickListener(this.activity));
                this.activity.findViewById(R.id.ivCloseBg).setOnClickListener(new MirrorFilterCloseClickListener(this.activity));
                return;
            case 5: {
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Mirror_Sticker");
                // A new fragment is made on each tap, and the activity field keeps only the latest
                // one.
                this.activity.stickerFragment = new StickerFragment();
                androidx.fragment.app.FragmentManager manager = this.activity.fragmentManager;
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // Adding the transaction to the back stack lets the back button remove the
                // fragment again.
                transaction.addToBackStack("Sticker");
                // android.R.id.content places the fragment over the whole activity content rather
                // than inside a panel.
                transaction.add(android.R.id.content, this.activity.stickerFragment);
                transaction.commit();
                return;
            }
            case 6: {
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Mirror_Text");
                this.activity.textFragment = new TextEditorFragment();
                androidx.fragment.app.FragmentManager manager = this.activity.fragmentManager;
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.addToBackStack("Text");
                transaction.add(android.R.id.content, this.activity.textFragment);
                transaction.commit();
                return;
            }
            default:
                return;
        }
    }
}
