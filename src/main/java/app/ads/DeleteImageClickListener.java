/*
 * Deletes the file that AlbumPreviewActivity currently shows. On success it toasts "Image Deleted"
 * and closes the activity. A failed delete leaves the activity open and reports the failure by
 * toast and on standard output. A file that no longer exists is skipped without any message.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.AlbumPreviewActivity;

import java.io.File;

public final class DeleteImageClickListener implements View.OnClickListener {

    public final AlbumPreviewActivity activity;

    public DeleteImageClickListener(AlbumPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        File file = activity.shownFile();
        if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
                Toast.makeText(activity, "Image Deleted", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                System.out.println("Something went wrong. Please try again.");
            }
        }
    }

}
