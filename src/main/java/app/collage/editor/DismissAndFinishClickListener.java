package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

/**
 * Click listener that resets the shared panel counter, dismisses the dialog
 * and closes the current activity.
 */
public final class DismissAndFinishClickListener implements View.OnClickListener {
   public final PuzzleActivity activity;

   public DismissAndFinishClickListener(PuzzleActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      PuzzleActivity.gradientPanelRuns = 0;
      activity.exitDialog.dismiss();
      activity.finish();
   }
}
