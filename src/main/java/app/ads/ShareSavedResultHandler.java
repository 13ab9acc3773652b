/*
 * Closes the saved-image share screen once the activity it launched returns. The ActivityResult is
 * never read, so success and cancel both end the screen the same way.
 */
package app.ads;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.ShareSavedActivity;

public final class ShareSavedResultHandler implements ActivityResultCallback<ActivityResult> {

    public final ShareSavedActivity activity;

    public ShareSavedResultHandler(ShareSavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        this.activity.finish();
    }
}
