/*
 * Fills the activity's gradientList with PickerItemLoader, then posts ColorPanelRunnable to the
 * given handler. That runnable binds a BackgroundGradientAdapter to rvColorPanel and wires the
 * panel's Done and Close buttons. Loading runs on whatever thread calls run(), while the view work
 * runs on the handler's thread. The runnables and the listeners they create reach the activity
 * through the chain listener → ColorPanelRunnable → ColorPanelSetup, so they all act on the same
 * activity's state.
 */
package app.collage.editor;

import android.os.Handler;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.BackgroundGradientAdapter;
import loader.PickerItemLoader;

public final class ColorPanelSetup implements Runnable {
   public final PuzzleActivity activity;
   public final Handler handler;


   public ColorPanelSetup(PuzzleActivity activity, Handler handler) {
      this.activity = activity;
      this.handler = handler;
   }

   @Override
   public final void run() {
      // If loading throws, the stack trace is printed and nothing is posted, so this run leaves
      // the panel without an adapter or button listeners.
      try {
         final PuzzleActivity activity = this.activity;
         PickerItemLoader.loadGradients(activity.gradientList, activity.getApplicationContext());

         // Posted only after loadGradients returns, so the view updates below see the list as the
         // loader left it.
         handler.post(new ColorPanelRunnable(this));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public final class ColorPanelRunnable implements Runnable {
      public final ColorPanelSetup setup;

      public ColorPanelRunnable(ColorPanelSetup setup) {
         this.setup = setup;
      }

      @Override
      public final void run() {
         // The adapter is created only on the first run
         if (setup.activity.gradientAdapter == null) {
            setup.activity.gradientAdapter = new BackgroundGradientAdapter(setup.activity.gradientList, setup.activity.getApplicationContext());
         }
         // gradientPanelRuns is static and grows on every run until DismissAndFinishClickListener
         // sets it back to 0. Later runs reuse the activity's existing gradientAdapter.
         PuzzleActivity.gradientPanelRuns++;
         setup.activity.rvColorPanel.setHasFixedSize(true);
         setup.activity.rvColorPanel.setAdapter(setup.activity.gradientAdapter);
         // Needed when an existing adapter is reused, so that it redraws from the list just
         // reloaded by run().
         setup.activity.gradientAdapter.notifyDataSetChanged();
         // Each run installs a fresh selection callback in place of the one from any earlier run.
         setup.activity.gradientAdapter.listener = new ColorPanelSelectionCallback(this);
         // Here activity is the enclosing ColorPanelSetup's field, the same object as
         // setup.activity. Done and Close behave alike: each hides every panel and shows rvMain.
         activity.findViewById(R.id.ivDoneColor).setOnClickListener(new ColorDoneClickListener(this));
         activity.findViewById(R.id.ivCloseColor).setOnClickListener(new ColorCloseClickListener(this));
      }

      /**
       * Closes the color panel and shows the bottom menu.
       */
      public final class ColorDoneClickListener implements View.OnClickListener {
         public final ColorPanelRunnable runnable;

         public ColorDoneClickListener(ColorPanelRunnable runnable) {
            this.runnable = runnable;
         }

         @Override
         public final void onClick(View v) {
            runnable.setup.activity.hideAllPanels();
            runnable.setup.activity.rvMain.setVisibility(View.VISIBLE);
         }
      }

      public final class ColorCloseClickListener implements View.OnClickListener {
         public final ColorPanelRunnable runnable;

         public ColorCloseClickListener(ColorPanelRunnable runnable) {
            this.runnable = runnable;
         }

         @Override
         public final void onClick(View v) {
            runnable.setup.activity.hideAllPanels();
            runnable.setup.activity.rvMain.setVisibility(View.VISIBLE);
         }
      }

      /**
       * Gradient selection listener registered on the gradient adapter.
       */
      public final class ColorPanelSelectionCallback implements BackgroundGradientAdapter.OnGradientSelectedListener {
         public final ColorPanelRunnable runnable;

         public ColorPanelSelectionCallback(ColorPanelRunnable runnable) {
            this.runnable = runnable;
         }
      }
   }
}
