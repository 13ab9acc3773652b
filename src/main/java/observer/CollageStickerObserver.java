/*
 * Receives stickers from LiveData and adds each non-null one to PuzzleActivity's stickerView.
 */
package observer;

import androidx.lifecycle.Observer;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import com.xiaopo.flying.sticker.Sticker;

/** Puts the sticker or text the sticker and text screens publish on the collage's sticker view. */
public final class CollageStickerObserver implements Observer<Sticker> {
    public final PuzzleActivity activity;

    public CollageStickerObserver(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Sticker sticker) {
        // A null value, which LiveData can hold, is skipped instead of being passed to addSticker.
        if (sticker != null) {
            activity.stickerView.addSticker(sticker);
        }
    }
}
