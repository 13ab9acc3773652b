/*
 * Clears the picker's whole selection through the activity's single-item removal, then refreshes
 * the grid.
 */
package picker;

import android.net.Uri;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;

import java.util.ArrayList;

/** The tray's clear-all button: removes every pick, one by one, so title and empty view follow. */
public class ClearAllClickListener implements View.OnClickListener {
    public final MyImagePickerActivity activity;

    public ClearAllClickListener(MyImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Loops over a copy, so removeImage can change selectedUris mid-loop without a
        // ConcurrentModificationException.
        for (Uri uri : new ArrayList<>(MyImagePickerActivity.selectedUris)) {
            activity.removeImage(uri);
        }
        activity.lastCameraUri = null;
        // galleryAdapter is static and may not exist yet; refreshing it hides the ticks, which its
        // bind reads from selectedUris.
        if (MyImagePickerActivity.galleryAdapter != null) {
            MyImagePickerActivity.galleryAdapter.notifyDataSetChanged();
        }
    }
}
