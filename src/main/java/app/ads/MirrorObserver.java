package app.ads;

import androidx.lifecycle.Observer;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

import com.xiaopo.flying.sticker.Sticker;

public final class MirrorObserver implements Observer<Sticker> {

    public final MyMirrorActivity activity;

    public MirrorObserver(MyMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Sticker sticker) {
        // Runs on each change of the observed sticker and passes the new sticker straight to the
        // sticker view.
        this.activity.stickerView.addSticker(sticker);
    }
}
