package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

/**
 * Click listener that hides the open panels and shows the bottom menu.
 */
public final class ShowBottomPanelClickListener implements View.OnClickListener {
   public final PuzzleActivity activity;

   public ShowBottomPanelClickListener(PuzzleActivity activity) {
      this.activity = activity;
   }

   /**
    * Behaves the same as ShowToolbarClickListener and the color panel Done and Close listeners.
    */
   @Override
   public final void onClick(View v) {
      activity.hideAllPanels();
      activity.rvMain.setVisibility(View.VISIBLE);
   }
}
