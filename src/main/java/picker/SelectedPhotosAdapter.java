/*
 * Shows the uris held in items as thumbnails; setItems replaces the whole list, and each row's
 * remove button passes its uri to MyImagePickerActivity.removeImage.
 */
package picker;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/** The picker's bottom tray: one thumbnail per pick, each with a button that removes it. */
public class SelectedPhotosAdapter extends RecyclerView.Adapter<SelectedPhotosAdapter.Holder> {
    public final MyImagePickerActivity activity;
    /**
     * The adapter's own list; setItems copies the given uris into it, so later changes to the
     * caller's list appear only when setItems runs again.
     */
    public final ArrayList<Uri> items = new ArrayList<>();

    public SelectedPhotosAdapter(MyImagePickerActivity activity) {
        this.activity = activity;
    }

    public void setItems(ArrayList<Uri> uris) {
        items.clear();
        items.addAll(uris);
        // A full refresh, since any number of rows may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Uri uri = items.get(position);
        // Loads from the uri's path as a local file, cropped to fill the thumbnail.
        Picasso.get().load(new File(uri.getPath())).fit().centerCrop().into(holder.image);
        // Set on every bind, so a recycled holder removes the photo it shows now, not the one it
        // showed before.
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeImage(uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image, remove;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            remove = view.findViewById(R.id.remove);
        }
    }
}
