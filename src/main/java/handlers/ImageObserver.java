package handlers;

import androidx.lifecycle.Observer;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

import mirror.MirrorState;

/**
 * Adds each sticker or text published by the sticker/text screens to the editor's sticker view.
 */
public final class ImageObserver implements Observer<MirrorState> {
    public final MyEditorActivity activity;

    public ImageObserver(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MirrorState sticker) {
        activity.stickerView.addSticker(sticker);
    }
}
