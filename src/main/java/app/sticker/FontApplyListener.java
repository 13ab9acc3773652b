/*
 * Click handler for the font dialog's Yes button: copies the typeface held by the fragment's
 * preview text onto its edit field, then closes the dialog.
 */
package app.sticker;

import android.app.Dialog;
import android.view.View;

public final class FontApplyListener implements View.OnClickListener {

    public final TextEditorFragment fragment;
    public final Dialog dialog;

    public FontApplyListener(TextEditorFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        fragment.editText.setTypeface(fragment.previewText.getTypeface());
        dialog.dismiss();
    }
}
