/*
 * Final step after the editor saves an image. It is given the activity, the progress dialog and
 * the saved file's base name. It tells the user the save worked, unlocks the sticker view, closes
 * the dialog and restores the delete and save controls. Then it opens MyDisplayActivity on the
 * saved PNG and asks AdManager to show an interstitial.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyDisplayActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

public final class SaveCompleteRunnable implements Runnable {
    public final MyEditorActivity activity;
    public final ProgressDialog dialog;
    public final String fileName;

    public SaveCompleteRunnable(MyEditorActivity activity, ProgressDialog dialog, String fileName) {
        this.activity = activity;
        this.dialog = dialog;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity.getApplicationContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
        this.activity.stickerView.setLocked(false);
        this.dialog.dismiss();
        // Brings back the delete and save controls.
        this.activity.findViewById(R.id.iconDelete).setVisibility(View.VISIBLE);
        this.activity.findViewById(R.id.buttonSave).setVisibility(View.VISIBLE);
        Intent intent = new Intent(this.activity.getApplicationContext(), MyDisplayActivity.class);
        intent.putExtra("class", "Collage");
        // The extension is added here, so fileName must come without it: "collage_1" becomes
        // "collage_1.png".
        intent.putExtra("fileName", this.fileName + ".png");
        this.activity.startActivity(intent);
        AdManager.showInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_id));
    }
}
