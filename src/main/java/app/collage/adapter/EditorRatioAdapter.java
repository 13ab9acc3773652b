/*
 * Shows each RatioItem's ratio string as a text row and paints the tapped row purple. A tap
 * records the index, rebinds all rows and forwards the index to the listener if one is set.
 */
package app.collage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import model.RatioItem;
import ui.ViewInflater;

import java.util.List;

/**
 * Strip of aspect ratios ("W:H"); a tap reports the position to the listener.
 */
public final class EditorRatioAdapter extends RecyclerView.Adapter<EditorRatioAdapter.RatioViewHolder> {
    public interface RatioClickListener {
        void onRatioSelected(int position);
    }

    public List<RatioItem> items;
    public Context context;
    public RatioClickListener listener;
    /**
     * -1 matches no row, so nothing is highlighted until the first tap.
     */
    public int selected = -1;

    public EditorRatioAdapter(List<RatioItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RatioViewHolder(ViewInflater.inflate(parent, R.layout.item_my_rv_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(RatioViewHolder holder, final int position) {
        holder.ratioText.setText(items.get(position).ratio);
        // The colour is set in both cases, so a recycled view never keeps an earlier highlight;
        // after a tap on row 2, only row 2 binds as 0xFF6A1B9A.
        holder.ratioText.setTextColor(position == selected ? 0xFF6A1B9A : Color.BLACK);
        holder.ratioText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = position;
                notifyDataSetChanged();
                // Because of this check the strip can be shown before a listener is assigned;
                // until then, a tap only moves the highlight.
                if (listener != null) {
                    listener.onRatioSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RatioViewHolder extends RecyclerView.ViewHolder {
        public final TextView ratioText;

        public RatioViewHolder(View view) {
            super(view);
            // tv_name is resolved once per holder; the row layout must contain it as a TextView.
            ratioText = view.findViewById(R.id.tv_name);
        }
    }
}
