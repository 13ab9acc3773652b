/*
 * Forwards blur seek bar changes to the editor. Each progress change reapplies the blur and shows
 * the new number in a label, and touch start and stop do nothing.
 */
package app.ads;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class EditorSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    public final MyEditorActivity activity;

    public EditorSeekBarListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch() {
    }

    @Override
    public final void onProgressChanged(DiscreteSeekBar seekBar, int progress) {
        this.activity.applyBlur(seekBar.getProgress());
        // Concatenating with an empty string turns the int into its text, so 40 is shown as "40".
        this.activity.blurValueLabel.setText(progress + "");
    }
}
