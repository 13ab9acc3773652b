/*
 * Finishes a collage save on the UI thread. It reports success, unlocks the sticker view, sets the
 * selected line and handle bar colours to black and re-shows the delete and save buttons. It then
 * opens the display screen for the saved image and finally shows an interstitial ad. fileName is
 * stored without an extension.
 */
package app.collage.editor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyDisplayActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.ads.AdManager;

public final class SaveCompleteRunnable implements Runnable {
    public final PuzzleActivity activity;
    public final ProgressDialog dialog;
    public final String fileName;

    public SaveCompleteRunnable(PuzzleActivity puzzleActivity, ProgressDialog progressDialog, String name) {
        activity = puzzleActivity;
        dialog = progressDialog;
        fileName = name;
    }

    public final void run() {
        Toast.makeText(activity.getApplicationContext(), "Saved successfully", Toast.LENGTH_SHORT).show();
        activity.stickerView.setLocked(false);
        activity.puzzleView.setSelectedLineColor(Color.BLACK);
        activity.puzzleView.setHandleBarColor(Color.BLACK);
        dialog.dismiss();
        activity.findViewById(R.id.iconDelete).setVisibility(View.VISIBLE);
        Intent intent = new Intent(activity.getApplicationContext(), MyDisplayActivity.class);
        intent.putExtra("class", "Collage");
        // The display screen gets the name with .png appended, e.g. "collage_1" becomes
        // "collage_1.png".
        intent.putExtra("fileName", fileName + ".png");
        activity.startActivity(intent);
        activity.findViewById(R.id.buttonSave).setVisibility(View.VISIBLE);
        // The interstitial is requested after startActivity, with this activity as its host.
        AdManager.showInterstitial(activity, activity.getResources().getString(R.string.interstitial_id));
    }
}
