/*
 * Deletes the image the display screen shows and closes the screen only if the delete succeeds.
 */
package common;

import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyDisplayActivity;

import app.collage.adapter.AlbumAdapter;

import java.io.File;

/** OK on the display screen's delete sheet: deletes the shown file, then closes the screen. */
public class DeleteClickListener implements View.OnClickListener {
    public final MyDisplayActivity activity;

    public DeleteClickListener(MyDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A "Collage" sourceType means the collage just saved; any other value, null included,
        // uses the album's selected uri path.
        File file = "Collage".equals(MyDisplayActivity.sourceType) ? MyDisplayActivity.savedFile : new File(AlbumAdapter.selectedUri.getPath());
        // The sheet closes before the delete, so it is gone whether or not the delete works.
        activity.deleteDialog.dismiss();
        if (file.delete()) {
            Toast.makeText(activity, "Image Deleted", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // File.delete returned false: the screen stays open so the user can try again.
            Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
