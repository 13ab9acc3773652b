// Stands in for the colour-picker library's result callback (not served here).
package colordialog;

/** Receives the colour confirmed in the dialog. */
public interface ColorSelectedListener {
    void onColorSelected(int color);
}
