package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.xiaopo.flying.puzzle.PuzzleView;

public final class PieceDeselectCallback implements PuzzleView.OnPieceUnselectedListener {
   public final PuzzleActivity activity;

   public PieceDeselectCallback(PuzzleActivity activity) {
      this.activity = activity;
   }

   /**
    * Shows the main toolbar and bottom layout and stores the index in the shared static field.
    */
   @Override
   public final void onPieceUnselected(int i) {
      activity.layoutPiece.setVisibility(8);
      activity.rvMain.setVisibility(0);
      PuzzleActivity.selectedPieceIndex = i;
      activity.layoutPiece.setVisibility(8);
      activity.parentView.setVisibility(0);
   }
}
