package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

/**
 * Click listener that hides the open panels and shows the bottom menu.
 */
public final class ShowToolbarClickListener implements View.OnClickListener {
   public final PuzzleActivity activity;

   public ShowToolbarClickListener(PuzzleActivity activity) {
      this.activity = activity;
   }

   /**
    * Shows the main menu (rvMain), not a toolbar, after hiding open panels, the same as
    * ShowBottomPanelClickListener.
    */
   @Override
   public final void onClick(View v) {
      activity.hideAllPanels();
      activity.rvMain.setVisibility(View.VISIBLE);
   }
}
