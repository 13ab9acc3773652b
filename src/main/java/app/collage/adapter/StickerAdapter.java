/*
 * Shows sticker drawables in a RecyclerView and marks the clicked row by setting the bg drawable
 * on its selection ImageView. It then hands the clicked position to an OnStickerSelectedListener.
 * The selection index is a static field, so every instance of this adapter reads and writes the
 * same value.
 */
package app.collage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import ui.ViewInflater;
import model.DrawableItem;

import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Because this is static, it survives when a new adapter is created, and a new adapter shows
     * the last clicked position as selected. -1 matches no row, so nothing is marked until the
     * first click.
     */
    public static int selectedPosition = -1;
    public List<DrawableItem> items;
    public Context context;
    public OnStickerSelectedListener listener;


    /**
     * listener is not set here. It must be assigned before the first click.
     */
    public StickerAdapter(List<DrawableItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_sticker, parent, false);
        return new StickerAdapter.StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DrawableItem item = this.items.get(position);
        ((StickerAdapter.StickerViewHolder) holder).imageView.setImageDrawable(item.drawable);
        // Reads the static field through this. The row equal to selectedPosition gets bg and all
        // others get transparent.
        if (this.selectedPosition == position) {
            ((StickerAdapter.StickerViewHolder) holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.bg));
        } else {
            ((StickerAdapter.StickerViewHolder) holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        }

        ((StickerAdapter.StickerViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Written through the class, so it changes the mark for every instance, but
                // notifyDataSetChanged redraws only this adapter's rows.
                StickerAdapter.selectedPosition = position;
                StickerAdapter.this.notifyDataSetChanged();
                // The listener takes the sticker from its own list at the same position, so that
                // list must follow this adapter's order.
                StickerAdapter.this.listener.onStickerSelected(position);
            }
        });
    }


    public interface OnStickerSelectedListener {
        void onStickerSelected(int position);
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView selectionView;

        public StickerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.btnColor);
            selectionView = view.findViewById(R.id.layoutSelection);
        }

    }
}
