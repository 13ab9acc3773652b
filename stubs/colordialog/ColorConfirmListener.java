// Stands in for the colour-picker library's positive-button wrapper (not served here).
package colordialog;

import android.content.DialogInterface;

/** Positive button: hands the picker's colour to the listener. */
public class ColorConfirmListener implements DialogInterface.OnClickListener {
    private final ColorDialogBuilder builder;
    private final ColorSelectedListener listener;

    public ColorConfirmListener(ColorDialogBuilder builder, ColorSelectedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(builder.pickerView.getSelectedColor());
    }
}
