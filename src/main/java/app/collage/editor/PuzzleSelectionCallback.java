/*
 * Switches the editor into piece mode when the puzzle view reports a selection. Other panels are
 * hidden, layoutPiece replaces rvMain, and the index goes into the static selectedPieceIndex.
 */
package app.collage.editor;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.xiaopo.flying.puzzle.PuzzleView;

import com.xiaopo.flying.puzzle.PuzzlePiece;

public final class PuzzleSelectionCallback implements PuzzleView.OnPieceSelectedListener {
   public final PuzzleActivity activity;

   public PuzzleSelectionCallback(PuzzleActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPieceSelected(PuzzlePiece piece, int index) {
      activity.hideAllPanels();
      activity.layoutPiece.setVisibility(View.VISIBLE);
      activity.rvMain.setVisibility(View.GONE);
      PuzzleActivity.selectedPieceIndex = index;
      if (piece != null) {
         // If the drawable is not a BitmapDrawable, the cast throws. The exception is printed, and
         // selectedBitmap keeps its earlier value, as it also does when the piece or its drawable
         // is null.
         try {
            if (piece.drawable != null) {
               activity.selectedBitmap = ((BitmapDrawable) piece.drawable).getBitmap();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
