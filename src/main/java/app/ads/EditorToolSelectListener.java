/*
 * Routes taps on the editor's main tool menu by position. Each numbered case logs an analytics
 * event named for its tool, and most of them hide the other tool layouts and show their own panel.
 * Background, crop, ratio, frame and effect hand their loading to a task on a fresh single-thread
 * executor with a main-looper handler, so items load off the main thread and the UI wiring is
 * posted back. Blur and filter are wired directly on the calling thread. Sticker and text add a
 * fragment over the activity content.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import analytics.AnalyticsLogger;
import app.collage.adapter.FilterAdapter;
import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EditorToolSelectListener implements app.collage.adapter.MainMenuAdapter.OnItemClickListener {

    public final MyEditorActivity activity;

    public EditorToolSelectListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 0:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Replace");
                this.activity.openImagePicker();
                break;
            case 1:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Background");
                activity.bgImagesLabel.setText("Background");
                activity.hideAllLayouts();
                activity.bgImagesLayout.setVisibility(View.VISIBLE);
                // A new executor runs one task per tap. shutdown() right after lets that queued
                // task finish and then lets its thread end, so no executor is kept between taps.
                ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
                backgroundExecutor.execute(new BackgroundImagesSetupTask(activity, new Handler(Looper.getMainLooper())));
                backgroundExecutor.shutdown();
                break;
            case 2:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Crop");
                // Only crop hides the ad view. The crop tool's done and close buttons show it
                // again.
                activity.findViewById(R.id.ads).setVisibility(View.GONE);
                activity.hideAllLayouts();
                activity.cropLayout.setVisibility(View.VISIBLE);
                ExecutorService cropExecutor = Executors.newSingleThreadExecutor();
                cropExecutor.execute(new CropSetupTask(activity, new Handler(Looper.getMainLooper())));
                cropExecutor.shutdown();
                break;
            case 3:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Ratio");
                activity.hideAllLayouts();
                activity.ratioLayout.setVisibility(View.VISIBLE);
                ExecutorService ratioExecutor = Executors.newSingleThreadExecutor();
                ratioExecutor.execute(new EditorSetupTask(activity, new Handler(Looper.getMainLooper())));
                ratioExecutor.shutdown();
                break;
            case 4:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Blur");
                activity.hideAllLayouts();
                activity.blurLayout.setVisibility(View.VISIBLE);
                // Blur has no loader, so its done and close listeners are set again each time the
                // panel opens.
                activity.findViewById(R.id.ivDoneBlur)
                        .setOnClickListener(new EditorDoneClickListener(activity));
                activity.findViewById(R.id.ivCloseBlur)
                        .setOnClickListener(new EditorCloseClickListener(activity));
                break;
            case 5:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Frame");
                activity.frameLabel.setText("Frame");
                activity.hideAllLayouts();
                activity.frameLayout.setVisibility(View.VISIBLE);
                ExecutorService frameExecutor = Executors.newSingleThreadExecutor();
                frameExecutor.execute(new FrameLoadTask(activity, new Handler(Looper.getMainLooper())));
                frameExecutor.shutdown();
                break;
            case 6:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Effect");
                // Effect reuses the frame panel and changes only its label. EffectLoadTask then
                // fills that panel's list.
                activity.frameLabel.setText("Effect");
                activity.hideAllLayouts();
                activity.frameLayout.setVisibility(View.VISIBLE);
                ExecutorService effectExecutor = Executors.newSingleThreadExecutor();
                effectExecutor.execute(new EffectLoadTask(activity, new Handler(Looper.getMainLooper())));
                effectExecutor.shutdown();
                break;
            case 7:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Filter");
                // Filter uses the filterItems the activity already holds and builds its adapter
                // here on the calling thread, before the panel is shown.
                activity.filterAdapter = new FilterAdapter(activity.filterItems, activity.getApplicationContext());
                activity.bgList.setHasFixedSize(true);
                activity.bgList.setAdapter(activity.filterAdapter);
                activity.hideAllLayouts();
                activity.backgroundLayout.setVisibility(View.VISIBLE);
                activity.bgLabel.setText("Filter");
                activity.filterAdapter.notifyDataSetChanged();
                // Each time Filter opens, a new listener replaces the earlier one.
                activity.filterAdapter.listener =
                        new EditorForegroundListener(activity);
                activity.findViewById(R.id.ivDoneBg)
                        .setOnClickListener(new EditorFilterDoneClickListener(activity));
                activity.findViewById(R.id.ivCloseBg)
                        .setOnClickListener(new EditorCancelClickListener(activity));
                break;
            case 8:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Sticker");
                activity.stickerFragment = new StickerFragment();
                androidx.fragment.app.FragmentTransaction stickerTransaction = activity.fragmentManager.beginTransaction();
                // Adding to the back stack under "Sticker" lets Back pop the fragment. add()
                // stacks it over android.R.id.content without removing the editor's views.
                stickerTransaction.addToBackStack("Sticker");
                stickerTransaction.add(android.R.id.content, activity.stickerFragment);
                stickerTransaction.commit();
                break;
            case 9:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Text");
                activity.textFragment = new TextEditorFragment();
                androidx.fragment.app.FragmentTransaction textTransaction = activity.fragmentManager.beginTransaction();
                textTransaction.addToBackStack("Text");
                textTransaction.add(android.R.id.content, activity.textFragment);
                textTransaction.commit();
                break;
            // Any position other than 0 to 9 opens the picker as position 0 does, but logs no
            // event.
            default:
                this.activity.openImagePicker();
                break;
        }
    }
}
