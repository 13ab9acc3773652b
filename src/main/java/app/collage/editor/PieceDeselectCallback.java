/*
 * Restores the editor view when the puzzle view reports that a piece was unselected: the piece
 * layout is hidden, and rvMain and parentView are shown. The index passed in is still written to
 * the static selectedPieceIndex, which every PuzzleActivity instance shares.
 */
package app.collage.editor;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.xiaopo.flying.puzzle.PuzzleView;

public final class PieceDeselectCallback implements PuzzleView.OnPieceUnselectedListener {
   public final PuzzleActivity activity;

   public PieceDeselectCallback(PuzzleActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPieceUnselected(int index) {
      activity.layoutPiece.setVisibility(View.GONE);
      activity.rvMain.setVisibility(View.VISIBLE);
      PuzzleActivity.selectedPieceIndex = index;
      activity.layoutPiece.setVisibility(View.GONE);
      activity.parentView.setVisibility(View.VISIBLE);
   }
}
