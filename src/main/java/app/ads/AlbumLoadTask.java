package app.ads;

import android.os.Handler;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyAlbumActivity;

public final class AlbumLoadTask implements Runnable {

    public final MyAlbumActivity activity;
    public final Handler handler;

    public AlbumLoadTask(MyAlbumActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void run() {
        MyAlbumActivity album = this.activity;
        Handler handler = this.handler;
        // No loading happens here. The task only posts one runnable for the album activity to the
        // handler's thread.
        handler.post(new androidx.appcompat.widget.b1_2(album, 1));
    }
}
