/*
 * Shows a grid of album images whose URI strings live in a static list, loading each thumbnail
 * with Picasso and hiding the row's check box and tick. A tap on a row goes to
 * AlbumItemClickListener, which reads the same static list and records the chosen URI and index in
 * this class's static fields before opening the preview screen. Because paths is static, the most
 * recently constructed adapter decides the list that every instance and every listener reads.
 */
package app.collage.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.EventViewModel;
import com.squareup.picasso.Picasso;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import java.util.ArrayList;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public Activity activity;
    public static ArrayList<String> paths;
    /**
     * Written on each tap, before the preview activity starts, so code that runs later can read
     * which image was chosen.
     */
    public static Uri selectedUri;
    public static int selectedIndex;

    @Override
    public final AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_item, parent, false);

        // The cast requires the constructor's activity to be a FragmentActivity; any other
        // Activity throws ClassCastException when the first row is created.
        EventViewModel eventViewModel = new ViewModelProvider((FragmentActivity) this.activity).get(EventViewModel.class);
        return new AlbumViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(AlbumViewHolder viewHolder, final int position) {

        Uri uri = Uri.parse(paths.get(position));
        Picasso.get().load(uri).fit().centerCrop().into(viewHolder.image);

        viewHolder.itemView.setOnLongClickListener(new ConsumeLongClickListener());

        viewHolder.itemView.setOnClickListener(new AlbumItemClickListener(this, viewHolder, position));

        // Hidden on every bind so recycled rows never show them.
        viewHolder.checkBox.setVisibility(View.GONE);
        viewHolder.tick.setVisibility(View.GONE);

    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }


    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, checkBox, tick;

        public AlbumViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            checkBox = (ImageView) view.findViewById(R.id.check_box);
            tick = (ImageView) view.findViewById(R.id.tick);
        }
    }

    public AlbumAdapter(Activity activity, ArrayList<String> paths) {
        this.activity = activity;
        AlbumAdapter.paths = paths;
    }
}
