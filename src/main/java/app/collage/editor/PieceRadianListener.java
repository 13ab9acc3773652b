/*
 * Applies the corner seek bar live. Each progress value goes unchanged to the collage view as the
 * piece radian and is shown in tvSeekbarCurve, e.g. 12 sets radian 12 and the label "12".
 */
package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class PieceRadianListener implements DiscreteSeekBar.OnProgressChangeListener {

    public final PuzzleActivity activity;

    public PieceRadianListener(PuzzleActivity ac) {
        activity = ac;
    }

    public final void onProgressChanged(DiscreteSeekBar seekBar, int progress) {
        activity.puzzleView.setPieceRadian(progress);
        activity.tvSeekbarCurve.setText(progress + "");
    }

    public final void onStartTrackingTouch() {
    }

    public final void onStopTrackingTouch() {
    }
}
