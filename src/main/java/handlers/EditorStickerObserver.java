/*
 * Adds each sticker it is notified of to MyEditorActivity's stickerView.
 */
package handlers;

import androidx.lifecycle.Observer;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

import com.xiaopo.flying.sticker.Sticker;

/**
 * Adds each sticker or text published by the sticker/text screens to the editor's sticker view.
 */
public final class EditorStickerObserver implements Observer<Sticker> {
    public final MyEditorActivity activity;

    public EditorStickerObserver(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Sticker sticker) {
        // LiveData calls onChanged on the main thread, so the view is changed here directly.
        activity.stickerView.addSticker(sticker);
    }
}
