// Stands in for the colour-picker library's live-change listener (not served here).
package colorwheel;

/** Told each time the user moves the picker. */
public interface PickerChangeListener {
    void onPickerChanged();
}
