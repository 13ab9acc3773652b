/*
 * Binds the picker grid: the first cell shows the camera icon, every other cell loads its photo
 * file with Picasso and shows a tick when its uri is in MyImagePickerActivity.selectedUris. Every
 * cell gets a GalleryTouchListener built with this adapter and its position. A long press on a
 * photo cell stores its preview popup on this adapter and sets popupShowing.
 */
package com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.GalleryItem;

/**
 * The picker's photo grid. Position 0 is the camera tile; a tick marks photos that are picked.
 * Taps are handled by GalleryTouchListener; a long press previews the photo in a popup that the
 * next finger-up closes.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {
    /** Marks the listener GalleryTouchListener reads the activity from. */
    public interface ItemClickListener {
    }

    /**
     * A copy of the constructor's list; adapter positions index it, and index 0 is the camera
     * tile.
     */
    public final List<GalleryItem> items;
    public ItemClickListener listener;
    /**
     * Set by a long press together with popupShowing; both are public so code holding this adapter
     * can close the preview.
     */
    public PopupWindow popup;
    public boolean popupShowing = false;

    public GalleryAdapter(List<GalleryItem> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final GalleryItem item = items.get(position);
        if (position == 0) {
            holder.image.setImageResource(R.drawable.cameraa);
            holder.tick.setVisibility(View.GONE);
            // Rows are recycled, so the camera tile must drop any long-press handler a photo cell
            // left on this view.
            holder.itemView.setOnLongClickListener(null);
        } else {
            Picasso.get().load(new File(item.uri.getPath())).fit().centerCrop().into(holder.image);
            // Recomputed on every bind because a recycled view keeps its old tick; a null
            // selectedUris shows no ticks.
            holder.tick.setVisibility(MyImagePickerActivity.selectedUris != null
                    && MyImagePickerActivity.selectedUris.contains(item.uri) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ImageView preview = new ImageView(v.getContext());
                    preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Picasso.get().load(new File(item.uri.getPath())).into(preview);
                    // The popup is a square as wide as the root view, centred on it.
                    int size = v.getRootView().getWidth();
                    popup = new PopupWindow(preview, size, size);
                    popup.showAtLocation(v.getRootView(), android.view.Gravity.CENTER, 0, 0);
                    popupShowing = true;
                    // Returning true consumes the long press.
                    return true;
                }
            });
        }
        holder.itemView.setOnTouchListener(new GalleryTouchListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image, tick;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tick = view.findViewById(R.id.tick);
        }
    }
}
