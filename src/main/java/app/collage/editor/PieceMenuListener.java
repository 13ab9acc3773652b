/*
 * Handles taps in the selected-piece menu by row index. Row 0 opens the image picker for a
 * single-photo replacement, row 1 swaps the piece panel for the crop panel and prepares cropping
 * on a worker thread, and rows 2 to 5 flip or rotate the current piece directly in puzzleView. Any
 * other index is ignored, so the menu's row order must match these cases.
 */
package app.collage.editor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.MainMenuAdapter;
import picker.ImagePickerConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The piece menu: Replace, Crop, H Flip, V Flip, L Rotate, R Rotate act on the selected piece.
 */
public final class PieceMenuListener implements MainMenuAdapter.OnItemClickListener {
    public final PuzzleActivity activity;

    public PieceMenuListener(PuzzleActivity ac) {
        activity = ac;
    }

    @Override
    public final void onItemClick(int position) {
        switch (position) {
            case 0:
                // One photo; onActivityResult (request 13, "image_uris") puts it in the selected piece.
                ImagePickerConfig config = new ImagePickerConfig();
                config.minCount = 1;
                config.maxCount = 1;
                // The config travels through a static field of the picker activity rather than
                // through the intent, so it must be set before the launch and it stays in effect
                // for later launches until it is replaced.
                MyImagePickerActivity.selectionConfig = config;
                Intent intent = new Intent(activity, MyImagePickerActivity.class);
                intent.putExtra("activity", "replace");
                activity.startActivityForResult(intent, 13);
                break;
            case 1:
                // The ad view and the piece panel are hidden before the crop panel is shown, so
                // only the crop tools are visible while CropSetupTask runs.
                activity.findViewById(R.id.ads).setVisibility(View.GONE);
                activity.layoutPiece.setVisibility(View.GONE);
                activity.layoutCrop.setVisibility(View.VISIBLE);
                // Each tap creates a new single-thread executor. Calling shutdown() right after
                // execute lets the queued task finish and then ends the thread.
                ExecutorService cropExecutor = Executors.newSingleThreadExecutor();
                // The main-looper Handler gives CropSetupTask a way to post its view work back to
                // the UI thread.
                cropExecutor.execute(new CropSetupTask(activity, new Handler(Looper.getMainLooper())));
                cropExecutor.shutdown();
                break;
            case 2:
                activity.puzzleView.flipHorizontally();
                break;
            case 3:
                activity.puzzleView.flipVertically();
                break;
            case 4:
                // The negative angle turns the piece left and the positive one turns it right, a
                // quarter turn per tap.
                activity.puzzleView.rotate(-90f);
                break;
            case 5:
                activity.puzzleView.rotate(90f);
                break;
            default:
                break;
        }
    }
}
