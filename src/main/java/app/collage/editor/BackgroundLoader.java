/*
 * Prepares the puzzle background panel in two steps. run() fills two lists that this loader owns,
 * the menu entries and the background drawables, on whatever thread executes it. Only if both
 * loads succeed is a BackgroundSetup posted. That step publishes both lists on the activity,
 * builds a BackgroundAdapter over the menu list plus a fresh WallpaperAdapter, attaches the first
 * one to rvBg and wires the selection callback and the Done/Close buttons. The nested listeners
 * reach the activity through setup.task, so each of them keeps the whole loader reachable.
 */
package app.collage.editor;

import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.BackgroundAdapter;
import app.collage.adapter.WallpaperAdapter;
import loader.PickerItemLoader;
import model.DrawableItem;

import java.util.ArrayList;

/**
 * Background-panel loader. It fills new background lists off the UI thread, then posts the
 * hand-over of those lists, the adapter and the button setup through the given handler.
 */
public final class BackgroundLoader implements Runnable {
    public final PuzzleActivity activity;
    public final Handler handler;
    // The list that an earlier adapter still shows is never changed under it.
    public final ArrayList<DrawableItem> items = new ArrayList<>();
    /**
     * This list is filled by loadBackgrounds and published as activity.backgroundDrawables; the
     * loader never touches either list after the post.
     */
    public final ArrayList<DrawableItem> drawables = new ArrayList<>();

    public BackgroundLoader(PuzzleActivity puzzleActivity, Handler uiHandler) {
        activity = puzzleActivity;
        handler = uiHandler;
    }

    public final void run() {
        try {

            // The menu loads first and the drawables second. If the first load throws, the second
            // never runs, and the partly filled list is never published.
            PickerItemLoader.loadBackgroundMenu(items, activity.getApplicationContext());
            PickerItemLoader.loadBackgrounds(drawables, activity.getApplicationContext());
            // Reached only if both loads finish. On any exception the trace is printed and no new
            // adapter is set.
            handler.post(new BackgroundSetup(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the handler's thread. ToolSelectListener builds that handler on the main looper, so
     * the view calls here run on the UI thread.
     */
    public final class BackgroundSetup implements Runnable {
        public final BackgroundLoader task;

        public BackgroundSetup(BackgroundLoader task) {
            this.task = task;
        }

        public final void run() {

            // Both lists are published here rather than in run(), so every write to activity
            // fields happens on the handler's thread.
            task.activity.backgroundItems = task.items;
            task.activity.backgroundDrawables = task.drawables;
            task.activity.backgroundAdapter = new BackgroundAdapter(task.activity.backgroundItems);
            // The wallpaper adapter is only stored on the activity; rvBg gets the background
            // adapter.
            task.activity.wallpaperAdapter = new WallpaperAdapter(task.activity.getApplicationContext());
            task.activity.rvBg.setHasFixedSize(true);
            task.activity.rvBg.setAdapter(task.activity.backgroundAdapter);
            task.activity.backgroundAdapter.notifyDataSetChanged();

            // Set on every run, replacing any listener left by an earlier run.
            task.activity.backgroundAdapter.listener = new SelectionCallback(this);


            // ivDoneBg and ivCloseBg are shared with the filter panel, so these listeners
            // overwrite whatever that panel set.
            task.activity.findViewById(R.id.ivDoneBg).setOnClickListener(new DoneClickListener(this));
            task.activity.findViewById(R.id.ivCloseBg).setOnClickListener(new CloseClickListener(this));
        }

        /**
         * Done and close behave the same: hide every tool panel and return to the main menu.
         */
        public final class DoneClickListener implements View.OnClickListener {
            public final BackgroundSetup setup;

            public final void onClick(View view) {
                setup.task.activity.hideAllPanels();
                setup.task.activity.rvMain.setVisibility(View.VISIBLE);

            }

            public DoneClickListener(BackgroundSetup setup) {
                this.setup = setup;
            }
        }

        public final class CloseClickListener implements View.OnClickListener {
            public final BackgroundSetup setup;

            public final void onClick(View view) {
                setup.task.activity.hideAllPanels();
                setup.task.activity.rvMain.setVisibility(View.VISIBLE);

            }

            public CloseClickListener(BackgroundSetup setup) {
                this.setup = setup;
            }
        }

        /**
         * Implements BackgroundListener without overriding anything, so that interface must
         * declare no abstract methods. Code that holds the callback can reach the activity through
         * setup.task.activity.
         */
        public final class SelectionCallback implements BackgroundAdapter.BackgroundListener {
            public final BackgroundSetup setup;


            SelectionCallback(BackgroundSetup bgSetup) {
                setup = bgSetup;
            }
        }
    }
}
