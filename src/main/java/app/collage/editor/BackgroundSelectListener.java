/*
 * Applies a chosen wallpaper as the collage view's background. Position 0 uses the white drawable
 * resource, and any other position takes the drawable at the same index in backgroundDrawables, so
 * entry 0 of that list is never read here.
 */
package app.collage.editor;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.adapter.WallpaperAdapter;

public final class BackgroundSelectListener implements WallpaperAdapter.WallpaperListener {
    public final PuzzleActivity activity;


    public BackgroundSelectListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWallpaperSelected(int position) {
        if (position == 0) {
            activity.puzzleView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.white));
        } else {
            activity.puzzleView.setBackgroundDrawable(activity.backgroundDrawables.get(position).drawable);

        }
    }
}
