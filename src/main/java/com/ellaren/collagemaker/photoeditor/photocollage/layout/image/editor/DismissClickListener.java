/*
 * Dismisses the Dialog passed to its constructor on each click; NavDrawerActivity attaches it to
 * the permission dialog's cancel button.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
