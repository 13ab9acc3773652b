package app.ads;

import android.os.Handler;

import java.util.List;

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
        // The folder is listed here, off the main thread; the paths are added and the grid
        // rebuilt on the handler's thread.
        final List<UriViewModel> files = activity.loadImageFiles();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (UriViewModel vm : files) MyAlbumActivity.imagePaths.add(vm.uri.toString());
                activity.refreshView();
            }
        });
    }
}
