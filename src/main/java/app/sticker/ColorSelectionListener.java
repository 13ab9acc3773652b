/*
 * Relays a colour chosen in the picker dialog to the text editor, tinting its edit field and
 * storing the value that Done uses.
 */
package app.sticker;

import com.flask.colorpicker.OnColorSelectedListener;

public final class ColorSelectionListener implements OnColorSelectedListener {

    public final TextEditorFragment fragment;

    public ColorSelectionListener(TextEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorSelected(int color) {
        this.fragment.editText.setTextColor(color);
        this.fragment.textColor = color;
    }
}
