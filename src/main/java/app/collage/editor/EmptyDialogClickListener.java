/*
 * Dialog click listener whose handler is empty, for buttons that need no action.
 */
package app.collage.editor;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
