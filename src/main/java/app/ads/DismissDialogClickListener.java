/*
 * Closes AlbumPreviewActivity's delete dialog and does nothing else, so the shown file is left in
 * place.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.AlbumPreviewActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlbumPreviewActivity activity;

    public DismissDialogClickListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();
    }

}
