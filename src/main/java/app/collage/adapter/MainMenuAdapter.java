/*
 * Shows a caller-supplied list of DrawableItem entries as icon-and-label rows and reports the
 * clicked row's position to an OnItemClickListener. It keeps no selection state, so a click
 * changes nothing on screen here.
 */
package app.collage.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import ui.ViewInflater;
import model.DrawableItem;

import java.util.List;

public final class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<DrawableItem> items;
    public OnItemClickListener listener;

    /**
     * Keeps the given list itself, not a copy, so later changes to it appear after the next
     * notify. The raw parameter type lets any element in, but onBindViewHolder reads each one as a
     * DrawableItem.
     */
    public MainMenuAdapter(List items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DrawableItem item = this.items.get(position);
        MainMenuAdapter.MainMenuViewHolder viewHolder = (MainMenuAdapter.MainMenuViewHolder) holder;
        viewHolder.imageView.setImageDrawable(item.drawable);
        viewHolder.nameView.setText(item.name);
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // listener has no default value, so it must be set before a row is clicked. The
                // position sent is the one this row was bound with.
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_main, parent, false);
        return new MainMenuAdapter.MainMenuViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final class MainMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;
        public LinearLayout container;

        public MainMenuViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_name);
            this.imageView = view.findViewById(R.id.img_item);
            this.container = view.findViewById(R.id.item);

        }
    }
}
