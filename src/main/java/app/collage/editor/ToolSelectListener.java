/*
 * Dispatches taps on the editor's main tool menu. Positions 0 to 8 each log an analytics event and
 * open one tool, and any other position falls back to the layout panel. Ratio, background, frame
 * and effect run their loader on a new single-thread executor and give it a main-looper Handler,
 * so the tap returns at once. Border and filter are wired directly on the main thread, while
 * sticker and text push a fragment over the whole content view.
 */
package app.collage.editor;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import analytics.AnalyticsLogger;
import app.collage.adapter.FilterAdapter;
import app.collage.adapter.MainMenuAdapter;
import app.sticker.StickerFragment;
import app.sticker.TextEditorFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ToolSelectListener implements MainMenuAdapter.OnItemClickListener {
    public final PuzzleActivity activity;

    public ToolSelectListener(PuzzleActivity ac) {
        activity = ac;
    }

    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 0:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Layout");

                activity.showLayoutPanel();
                break;

            case 1:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Ratio");

                activity.hideAllPanels();
                activity.layoutRatio.setVisibility(View.VISIBLE);

                // Each tap makes a fresh executor and handler. The Handler is bound to the main
                // looper, so anything the loader posts to it runs on the UI thread.
                ExecutorService ratioExecutor = Executors.newSingleThreadExecutor();
                Handler ratioHandler = new Handler(Looper.getMainLooper());
                ratioExecutor.execute(new RatioLoader(activity,
                        ratioHandler));
                // shutdown lets the already submitted loader finish and then ends the thread, so
                // repeated taps do not leave idle threads behind.
                ratioExecutor.shutdown();
                break;

            case 2:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Background");
                activity.hideAllPanels();
                activity.layoutBackground.setVisibility(View.VISIBLE);
                // The title is set before loading starts, so the shared panel shows the right
                // heading at once.
                activity.tvBg.setText("Background");
                ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
                Handler backgroundHandler = new Handler(Looper.getMainLooper());
                // Background and filter share layoutBackground. tvBg tells them apart, and
                // each case rebinds the shared done and close buttons.
                backgroundExecutor.execute(new BackgroundLoader(activity, backgroundHandler));
                backgroundExecutor.shutdown();
                break;

            case 3:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Border");

                activity.hideAllPanels();
                activity.layoutBorder.setVisibility(View.VISIBLE);
                // New listeners replace earlier ones each time the panel opens. The padding
                // listener also changes the line colour and size label, while the radian listener
                // updates only the curve label.
                activity.seekBarSize.setOnProgressChangeListener(new PiecePaddingListener(activity));
                activity.seekBarCurve.setOnProgressChangeListener(new PieceRadianListener(activity));

                activity.findViewById(R.id.ivDoneBorder).setOnClickListener(new BorderDoneClickListener(activity));
                activity.findViewById(R.id.ivCloseBorder).setOnClickListener(new BorderCloseClickListener(activity));
                break;

            case 4:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Frame");
                activity.tvFrame.setText("Frame");
                activity.hideAllPanels();
                activity.layoutFrame.setVisibility(View.VISIBLE);

                ExecutorService frameExecutor = Executors.newSingleThreadExecutor();
                Handler frameHandler = new Handler(Looper.getMainLooper());
                // Uses the same worker-then-post pattern as the ratio case, with its own executor
                // that is shut down right after submit.
                frameExecutor.execute(new FrameLoader(activity, frameHandler));
                frameExecutor.shutdown();
                break;

            case 5:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Effect");
                activity.hideAllPanels();
                activity.layoutEffect.setVisibility(View.VISIBLE);

                ExecutorService effectExecutor = Executors.newSingleThreadExecutor();
                Handler effectHandler = new Handler(Looper.getMainLooper());
                effectExecutor.execute(new EffectLoader(activity, effectHandler));
                effectExecutor.shutdown();
                break;

            case 6:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Filter");
                activity.hideAllPanels();
                activity.layoutBackground.setVisibility(View.VISIBLE);
                activity.tvBg.setText("Filter");
                // The filter list is built synchronously from filterColorItems, so no executor is
                // used here.
                activity.filterAdapter = new FilterAdapter(activity.filterColorItems, activity.getApplicationContext());
                activity.rvBgFilter.setHasFixedSize(true);
                activity.rvBgFilter.setAdapter(activity.filterAdapter);
                activity.filterAdapter.notifyDataSetChanged();
                // Selecting position 0 clears the tint, and other positions index filterValues.
                activity.filterAdapter.listener = new FilterSelectListener(activity);


                // These replace any handlers bound earlier to the shared ivDoneBg and ivCloseBg
                // buttons, so in filter mode they return to rvMain.
                activity.findViewById(R.id.ivDoneBg).setOnClickListener(new FilterDoneClickListener(activity));
                activity.findViewById(R.id.ivCloseBg).setOnClickListener(new FilterCloseClickListener(activity));

                break;

            case 7:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Collage_Sticker");

                activity.stickerFragment = new StickerFragment();
                // add keeps the editor underneath, and addToBackStack lets Back remove the sticker
                // fragment again; commit applies the transaction asynchronously.
                activity.fragmentManager.beginTransaction().add(android.R.id.content, activity.stickerFragment)
                        .addToBackStack("Sticker").commit();
                break;

            case 8:
                AnalyticsLogger.logEvent(activity.getApplicationContext(), "Text_Background");

                // Each tap creates a new fragment and stores it on the activity, replacing the
                // earlier reference.
                activity.textEditorFragment = new TextEditorFragment();
                activity.fragmentManager.beginTransaction().add(android.R.id.content, activity.textEditorFragment)
                        .addToBackStack("Text").commit();
                break;

            // Unknown positions fall back to the layout panel.
            default:
                activity.showLayoutPanel();
                break;
        }
    }
}
