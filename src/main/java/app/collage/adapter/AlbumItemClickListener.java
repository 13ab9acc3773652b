/*
 * Handles a tap on an album row. It looks up the row's URI string in AlbumAdapter's static paths
 * using the position captured at bind time, stores the parsed URI and the index in AlbumAdapter's
 * static fields, and starts AlbumPreviewActivity with the extra "class" set to "MyAlbum".
 */
package app.collage.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.AlbumPreviewActivity;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;

    public AlbumItemClickListener(AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter.selectedUri = Uri.parse(AlbumAdapter.paths.get(this.position));
        AlbumAdapter.selectedIndex = this.position;
        Intent intent = new Intent(adapter.activity, AlbumPreviewActivity.class);
        intent.putExtra("class", "MyAlbum");
        adapter.activity.startActivity(intent);
    }
}
