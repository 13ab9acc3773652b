/*
 * Lists background choices as thumbnail and label rows and, on a thumbnail tap, opens one of three
 * editing panels in PuzzleActivity. The activity is reached through the listener, which must be a
 * SelectionCallback, via its setup.task.activity chain. Each branch logs an analytics event, hides
 * the activity's other panels, shows its own panel and wires that panel's adapter and its done and
 * close buttons. Positions above 2 do nothing.
 */
package app.collage.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsLogger;
import app.collage.editor.BackgroundCloseClickListener;
import app.collage.editor.BackgroundDoneClickListener;
import app.collage.editor.BackgroundLoader.BackgroundSetup.SelectionCallback;
import app.collage.editor.BackgroundSelectListener;
import app.collage.editor.ColorPanelSetup;
import app.collage.editor.ColorSwatchCallback;
import ui.ViewInflater;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import model.DrawableItem;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    /**
     * Empty marker type; the click handler casts whatever is stored here to SelectionCallback.
     */
    public interface BackgroundListener {
    }

    /**
     * Row data, used as passed; only drawable and name are read.
     */
    public List<DrawableItem> items;
    public BackgroundListener listener;

    @Override
    public final BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = ViewInflater.inflate(parent, R.layout.item_rv_background, parent, false);


        return new BackgroundViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(BackgroundViewHolder viewHolder, final int position) {
        DrawableItem item = items.get(position);

        viewHolder.thumbnail.setImageDrawable(item.drawable);
        viewHolder.label.setText(item.name);

        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A null listener, or one that is not a SelectionCallback, makes every tap throw
                // here or at the next dereference.
                SelectionCallback callback = (SelectionCallback) listener;
                // 0 opens the color panel, 1 the gradient panel, 2 the wallpaper panel
                if (position == 0) {
                    AnalyticsLogger.logEvent(callback.setup.task.activity.getApplicationContext(), "Collage_Color");
                    // notifyDataSetChanged rebinds all swatches so their check marks reflect the
                    // shared colorAdapter's current selected value.
                    PuzzleActivity activity = callback.setup.task.activity;
                    activity.tvColor.setText("Color");
                    activity.hideAllPanels();
                    activity.layoutColor.setVisibility(View.VISIBLE);
                    activity.rvColor.setHasFixedSize(true);
                    activity.rvColor.setAdapter(activity.colorAdapter);
                    activity.colorAdapter.notifyDataSetChanged();
                    // ColorAdapter casts its listener to ColorSwatchCallback on every tap, so this
                    // assignment must happen before any swatch is tapped.
                    activity.colorAdapter.listener = new ColorSwatchCallback(activity);
                    // The same done and close listener types serve both the color panel and the
                    // wallpaper panel.
                    activity.findViewById(R.id.ivDoneColor).setOnClickListener(new BackgroundDoneClickListener(activity));
                    activity.findViewById(R.id.ivCloseColor).setOnClickListener(new BackgroundCloseClickListener(activity));
                } else if (position == 1) {
                    AnalyticsLogger.logEvent(callback.setup.task.activity.getApplicationContext(), "Collage_Gradient");
                    PuzzleActivity activity = callback.setup.task.activity;
                    // Gradients share the color panel's layout and title view; only the text and
                    // the way the list is filled differ.
                    activity.tvColor.setText("Gradient");
                    activity.hideAllPanels();
                    activity.layoutColor.setVisibility(View.VISIBLE);
                    // ColorPanelSetup runs on a new single background thread and receives a
                    // Handler bound to the main looper. shutdown() lets that one queued task
                    // finish and then ends the thread, so each tap creates and retires its own
                    // executor.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    executor.execute(new ColorPanelSetup(activity, handler));
                    executor.shutdown();
                } else if (position == 2) {
                    AnalyticsLogger.logEvent(callback.setup.task.activity.getApplicationContext(), "Collage_Wallpaper");
                    PuzzleActivity activity = callback.setup.task.activity;
                    // The wallpaper branch uses its own panel views and wallpaperAdapter, with
                    // BackgroundSelectListener installed as that adapter's listener.
                    activity.tvBgImages.setText("Wallpapers");
                    activity.hideAllPanels();
                    activity.layoutBgImages.setVisibility(View.VISIBLE);
                    activity.rvBgImages.setHasFixedSize(true);
                    activity.rvBgImages.setAdapter(activity.wallpaperAdapter);
                    activity.wallpaperAdapter.notifyDataSetChanged();
                    activity.wallpaperAdapter.listener = new BackgroundSelectListener(activity);
                    activity.findViewById(R.id.ivDoneBgImages).setOnClickListener(new BackgroundDoneClickListener(activity));
                    activity.findViewById(R.id.ivCloseBgImages).setOnClickListener(new BackgroundCloseClickListener(activity));
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView label;

        public BackgroundViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.img_item);
            label = (TextView) view.findViewById(R.id.tv_name);
        }
    }

    public BackgroundAdapter(List<DrawableItem> arrayList) {
        items = arrayList;
    }
}
