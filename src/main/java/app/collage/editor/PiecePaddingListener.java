package app.collage.editor;

import android.graphics.Color;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class PiecePaddingListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final PuzzleActivity activity;

    public PiecePaddingListener(PuzzleActivity ac) {
        activity = ac;
    }

    /**
     * The padding is applied before the label and line colour are chosen.
     */
    public final void onProgressChanged(DiscreteSeekBar seekBar, int progress) {
        activity.puzzleView.setPiecePadding(progress);
        // 0 draws opaque black (0xFF000000) lines and labels as "0". 1 labels as "0" and keeps the
        // line colour. Any other value makes lines transparent and shows the value,
        // e.g. 5 gives "5".
        switch (progress) {
            case 1:
                activity.tvSeekbarSize.setText("0");
                break;
            case 0:
                activity.puzzleView.setLineColor(Color.BLACK);
                activity.tvSeekbarSize.setText("0");
                break;
            default:
                activity.puzzleView.setLineColor(Color.TRANSPARENT);
                activity.tvSeekbarSize.setText(progress+"");
                break;
        }

        activity.puzzleView.setNeedDrawOuterLine(true);
    }

    public final void onStartTrackingTouch() {
    }

    public final void onStopTrackingTouch() {
    }
}
