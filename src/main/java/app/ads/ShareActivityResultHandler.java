/*
 * Result callback that finishes the share screen when the launched activity returns. It ignores
 * the result code and any returned data, so every outcome, including cancel, closes the screen.
 */
package app.ads;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.ShareSavedActivity;

public final class ShareActivityResultHandler implements ActivityResultCallback<ActivityResult> {

    public final ShareSavedActivity activity;

    public ShareActivityResultHandler(ShareSavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        this.activity.finish();
    }
}
