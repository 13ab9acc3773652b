/*
 * Shows filter swatches from a caller-supplied list and reports the tapped index to a
 * FilterListener. Each row's background is its item drawable. Position 0 adds the ic_normal icon,
 * and other rows overlay a tinted copy of ic_launcher_background whose color comes from the
 * filters resource array at that index. A tap updates selected, rebinds every row and calls the
 * listener, which must already be set.
 */
package app.collage.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import androidx.core.graphics.drawable.DrawableCompat;
import model.DrawableItem;
import ui.ViewInflater;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface FilterListener {
        void onFilterSelected(int position);
    }

    public Context context;
    public FilterListener listener;
    /**
     * Starts at 0; the check mark is shown only for a selected non-zero row.
     */
    public int selected = 0;
    public List<DrawableItem> items;

    public final class FilterViewHolder extends RecyclerView.ViewHolder {


        public FrameLayout filterButton;
        public ImageView selectionOverlay;


        public FilterViewHolder(View view) {
            super(view);


            filterButton = (FrameLayout) view.findViewById(R.id.btnColor);
            selectionOverlay = (ImageView) view.findViewById(R.id.layoutSelection);
        }
    }

    public FilterAdapter(List<DrawableItem> list, Context context) {

        this.items = list;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_gradient, parent, false);
        return new FilterAdapter.FilterViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        DrawableItem item = items.get(position);

        FilterAdapter.FilterViewHolder filterViewHolder = (FilterAdapter.FilterViewHolder) viewHolder;

        filterViewHolder.filterButton.setBackground(item.drawable);

        if (position == 0) {
            filterViewHolder.filterButton.setForeground(this.context.getResources().getDrawable(R.drawable.ic_normal));
        } else {
            int[] filterColors = this.context.getResources().getIntArray(R.array.filters);
            if (position < filterColors.length) {
                // mutate() gives each row its own drawable state, so its tint stays off other rows
                // and other users of the resource. Example: with a five-entry filters array,
                // position 2 is tinted filters[2], while position 7 gets no new foreground and
                // keeps whatever the recycled view had.
                Drawable tinted = DrawableCompat.wrap(this.context.getResources().getDrawable(R.drawable.ic_launcher_background)).mutate();
                tinted.setTint(filterColors[position]);
                filterViewHolder.filterButton.setForeground(tinted);
            }
        }

        // Row 0 is the unfiltered choice and never shows the check mark.
        if (this.selected == position && this.selected != 0) {
            filterViewHolder.selectionOverlay.setImageDrawable(this.context.getResources().getDrawable(R.drawable.check_circle));
        } else {
            filterViewHolder.selectionOverlay.setImageDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        }


        filterViewHolder.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Selection is updated and all rows are rebound before onFilterSelected, so the
                // check mark has already moved when the listener runs.
                FilterAdapter.this.selected = position;
                FilterAdapter.this.notifyDataSetChanged();
                FilterAdapter.this.listener.onFilterSelected(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
