/*
 * Closes the Dialog it was built with on each click; the picker uses it for a permission dialog's
 * cancel button.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
