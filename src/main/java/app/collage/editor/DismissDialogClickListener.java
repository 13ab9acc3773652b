package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

/**
 * Click listener that dismisses the activity's dialog.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
   public final PuzzleActivity activity;

   public DismissDialogClickListener(PuzzleActivity activity) {
      this.activity = activity;
   }

   /**
    * Only dismisses exitDialog. gradientPanelRuns and the activity are left as they are.
    */
   @Override
   public final void onClick(View v) {
      activity.exitDialog.dismiss();
   }
}
