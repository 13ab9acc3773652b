/*
 * Lists fonts in a RecyclerView, with each row showing its name in its own typeface. A row click
 * goes through FontClickListener, which stores the row as selectedPosition, rebinds every row and
 * passes the typeface to listener. The selected row gets the bg drawable and all others get the
 * transparent one.
 */
package app.collage.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import ui.ViewInflater;

import java.util.List;

import model.FontItem;

public final class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Fonts shown in the list
    public List<FontItem> fonts;
    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    public int selectedPosition = 0;

    public Activity activity;
    /**
     * FontClickListener calls this without a null check, so it must be assigned before any row can
     * be clicked.
     */
    public FontSelectListener listener;

    public FontAdapter(List<FontItem> fonts, Activity activity) {
        this.fonts = fonts;
        this.activity = activity;
    }

    /**
     * Callback for font selection
     */

    public interface FontSelectListener {
        void onItemSelected(Typeface typeface);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;

        viewHolder.label.setText(fonts.get(position).name);
        viewHolder.label.setTypeface(fonts.get(position).typeface);
        // A new listener is made on each bind and captures this bind's position;
        // notifyDataSetChanged after a click rebinds all rows.
        viewHolder.label.setOnClickListener(new FontClickListener(this, position));

        if (selectedPosition == position) {
            viewHolder.label.setBackground(activity.getResources().getDrawable(R.drawable.bg));
        } else {
            viewHolder.label.setBackground(activity.getResources().getDrawable(R.drawable.transparent));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = ViewInflater.inflate(parent, R.layout.my_font_item, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return fonts.size();
    }

    /**
     * View holders
     */

    public final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.text);
        }
    }
}
