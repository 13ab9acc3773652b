/*
 * Ends a mirror save when it is run, in this order: a toast, the sticker unlock, dismissing the
 * dialog, showing the delete and save buttons, launching the display screen with the file name,
 * and finally an interstitial request through AdManager. The progress dialog and the file name
 * come from the constructor, so the caller owns the dialog until this runs.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyDisplayActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

/**
 * Runs on the UI thread once the mirror's save wait is over: unlocks the stickers, restores the
 * hidden controls and opens the saved image in MyDisplayActivity.
 */
public final class SaveDelayRunnable implements Runnable {
    public final MyMirrorActivity activity;
    public final ProgressDialog dialog;
    public final String fileName;

    public SaveDelayRunnable(MyMirrorActivity activity, ProgressDialog dialog, String fileName) {
        this.activity = activity;
        this.dialog = dialog;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.getApplicationContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
        // Stickers are unlocked before the dialog is dismissed, so the canvas is editable again as
        // soon as the dialog disappears.
        activity.stickerView.setLocked(false);
        dialog.dismiss();
        activity.findViewById(R.id.iconDelete).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.buttonSave).setVisibility(View.VISIBLE);
        Intent intent = new Intent(activity.getApplicationContext(), MyDisplayActivity.class);
        intent.putExtra("class", "Collage");
        // fileName arrives without an extension and ".png" is appended here; for example, "img1"
        // makes the display screen receive "img1.png".
        intent.putExtra("fileName", fileName + ".png");
        activity.startActivity(intent);
        // The ad request comes after startActivity, and it reads the interstitial id from string
        // resources on every call.
        AdManager.showInterstitial(activity, activity.getResources().getString(R.string.interstitial_id));
    }
}
