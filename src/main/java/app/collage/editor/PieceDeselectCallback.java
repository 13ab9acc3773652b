package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.xiaopo.flying.puzzle.PuzzleView;

public final class PieceDeselectCallback implements PuzzleView.d_2 {
   public final PuzzleActivity activity;

   public PieceDeselectCallback(PuzzleActivity activity) {
      this.activity = activity;
   }

   /**
    * Shows the main toolbar and bottom layout and stores the index in the shared static field.
    */
   @Override
   public final void a(int i) {
      activity.pieceToolbar.setVisibility(8);
      activity.mainToolbar.setVisibility(0);
      PuzzleActivity.selectedPieceIndex = i;
      activity.pieceToolbar.setVisibility(8);
      activity.bottomLayout.setVisibility(0);
   }
}
