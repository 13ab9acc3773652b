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

/**
 * Maps main-menu positions 0–9 to editor tools. Each case logs an analytics event, hides the other
 * panels with hideAllLayouts, then shows its own panel.
 */
public final class EditorToolSelectListener implements app.collage.adapter.MainMenuAdapter.OnItemClickListener {

    public final MyEditorActivity activity;

    public EditorToolSelectListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        // Positions outside 0–9 reach the default branch. It opens the image picker like position
        // 0 but logs no event.
        switch (position) {
            case 0:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Replace");
                this.activity.openImagePicker();
                break;
            case 1:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Background");
                MyEditorActivity backgroundEditor = this.activity;
                backgroundEditor.bgImagesLabel.setText("Background");
                backgroundEditor.hideAllLayouts();
                backgroundEditor.bgImagesLayout.setVisibility(View.VISIBLE);
                // Each tap creates a new single-thread executor. The task loads items off the main
                // thread and posts the view setup to the main looper.
                ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
                backgroundExecutor.execute(new BackgroundImagesSetupTask(backgroundEditor, new Handler(Looper.getMainLooper())));
                backgroundExecutor.shutdown();
                break;
            case 2:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Crop");
                MyEditorActivity cropEditor = this.activity;
                // The ad view stays hidden while cropping. Both crop buttons in CropSetupTask make
                // it visible again.
                cropEditor.findViewById(R.id.ads).setVisibility(View.GONE);
                cropEditor.hideAllLayouts();
                cropEditor.cropLayout.setVisibility(View.VISIBLE);
                ExecutorService cropExecutor = Executors.newSingleThreadExecutor();
                cropExecutor.execute(new CropSetupTask(cropEditor, new Handler(Looper.getMainLooper())));
                cropExecutor.shutdown();
                break;
            case 3:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Ratio");
                MyEditorActivity ratioEditor = this.activity;
                ratioEditor.hideAllLayouts();
                ratioEditor.ratioLayout.setVisibility(View.VISIBLE);
                ExecutorService ratioExecutor = Executors.newSingleThreadExecutor();
                ratioExecutor.execute(new EditorSetupTask(ratioEditor, new Handler(Looper.getMainLooper())));
                ratioExecutor.shutdown();
                break;
            case 4:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Blur");
                MyEditorActivity blurEditor = this.activity;
                blurEditor.hideAllLayouts();
                blurEditor.blurLayout.setVisibility(View.VISIBLE);
                // Blur needs no loading, so its done and close listeners are set directly on each
                // tap.
                blurEditor.findViewById(R.id.ivDoneBlur)
                        .setOnClickListener(new EditorDoneClickListener(blurEditor));
                blurEditor.findViewById(R.id.ivCloseBlur)
                        .setOnClickListener(new EditorCloseClickListener(blurEditor));
                break;
            case 5:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Frame");
                MyEditorActivity frameEditor = this.activity;
                frameEditor.frameLabel.setText("Frame");
                frameEditor.hideAllLayouts();
                frameEditor.frameLayout.setVisibility(View.VISIBLE);
                ExecutorService frameExecutor = Executors.newSingleThreadExecutor();
                frameExecutor.execute(new FrameLoadTask(frameEditor, new Handler(Looper.getMainLooper())));
                frameExecutor.shutdown();
                break;
            case 6:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Effect");
                MyEditorActivity effectEditor = this.activity;
                // Effect reuses the frame panel and label. Only the label text and the loading
                // task differ from position 5.
                effectEditor.frameLabel.setText("Effect");
                effectEditor.hideAllLayouts();
                effectEditor.frameLayout.setVisibility(View.VISIBLE);
                ExecutorService effectExecutor = Executors.newSingleThreadExecutor();
                effectExecutor.execute(new EffectLoadTask(effectEditor, new Handler(Looper.getMainLooper())));
                effectExecutor.shutdown();
                break;
            case 7:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Filter");
                MyEditorActivity filterEditor = this.activity;
                // Filter setup runs synchronously on this thread. The adapter is rebuilt from
                // filterItems on every tap and shown in bgList, which the background layout also
                // uses.
                filterEditor.filterAdapter = new FilterAdapter(filterEditor.filterItems, filterEditor.getApplicationContext());
                filterEditor.bgList.setHasFixedSize(true);
                MyEditorActivity filterHost = this.activity;
                filterHost.bgList.setAdapter(filterHost.filterAdapter);
                filterHost.hideAllLayouts();
                filterHost.backgroundLayout.setVisibility(View.VISIBLE);
                filterHost.bgLabel.setText("Filter");
                filterHost.filterAdapter.notifyDataSetChanged();
                filterHost.filterAdapter.listener =
                        new app.ads.EditorForegroundListener(filterHost);
                filterHost.findViewById(R.id.ivDoneBg)
                        .setOnClickListener(new app.ads.EditorFilterDoneClickListener(filterHost));
                filterHost.findViewById(R.id.ivCloseBg)
                        .setOnClickListener(new app.ads.EditorCancelClickListener(filterHost));
                break;
            case 8:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Sticker");
                MyEditorActivity stickerEditor = this.activity;
                // The fragment is stored on the activity before the transaction receives it.
                stickerEditor.stickerFragment = new StickerFragment();
                androidx.fragment.app.FragmentTransaction stickerTransaction = stickerEditor.fragmentManager.beginTransaction();
                stickerTransaction.addToBackStack("Sticker");
                stickerTransaction.add(android.R.id.content, stickerEditor.stickerFragment);
                stickerTransaction.commit();
                break;
            case 9:
                AnalyticsLogger.logEvent(this.activity.getApplicationContext(), "Editor_Text");
                MyEditorActivity textEditor = this.activity;
                textEditor.textFragment = new TextEditorFragment();
                androidx.fragment.app.FragmentTransaction textTransaction = textEditor.fragmentManager.beginTransaction();
                textTransaction.addToBackStack("Text");
                textTransaction.add(android.R.id.content, textEditor.textFragment);
                textTransaction.commit();
                break;
            default:
                this.activity.openImagePicker();
                break;
        }
    }
}
