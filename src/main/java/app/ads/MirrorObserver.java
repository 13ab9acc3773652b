package app.ads;

import androidx.lifecycle.Observer;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

import mirror.MirrorState;

public final class MirrorObserver implements Observer<MirrorState> {

    public final MyMirrorActivity activity;

    public MirrorObserver(MyMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MirrorState mirrorState) {
        MyMirrorActivity mirrorActivity = this.activity;
        // Runs on each change of the observed MirrorState and passes the new state straight to the
        // sticker view.
        mirrorActivity.stickerView.addSticker(mirrorState);
    }
}
