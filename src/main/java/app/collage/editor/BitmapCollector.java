/*
 * Collects bitmaps that Picasso delivers into a list shared by the caller. Once the expected count
 * has arrived, it hands them to the activity's puzzle view as pieces. Each successful load removes
 * this target from the activity's collectors. Failed loads and placeholders are ignored.
 */
package app.collage.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BitmapCollector implements Target {
    public final PuzzleActivity activity;
    public final List images;
    public final int count;
    public final int[] gradientIds;

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.images.add(bitmap);
        if (this.images.size() == this.count) {
            // The length of gradientIds, not count, is compared with the area count; with 2 images
            // and 4 areas the pieces added are images 0, 1, 0, 1 through i % count.
            if (this.gradientIds.length < this.activity.puzzleLayout.getAreaCount()) {
                // more areas than images: repeat the loaded images
                for (int i = 0; i < this.activity.puzzleLayout.getAreaCount(); i++) {
                    this.activity.puzzleView.addPiece((Bitmap) this.images.get(i % this.count));
                }
            } else {
                this.activity.puzzleView.addPieces(this.images);
            }
        }
        // Runs on every load, even when more bitmaps are still expected for this batch.
        this.activity.collectors.remove(this);
    }

    public BitmapCollector(PuzzleActivity puzzleActivity, List list, int count, int[] gradientIds) {
        this.activity = puzzleActivity;
        this.images = list;
        this.count = count;
        this.gradientIds = gradientIds;
    }
}
