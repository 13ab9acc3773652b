/*
 * Builds its own list of 19 drawables from resources in the constructor and shows them as tiles,
 * with a check overlay on the chosen tile. A tap stores the position, rebinds all rows and passes
 * the position to listener. The adapter never changes its list after construction, so each
 * position keeps pointing at the same drawable.
 */
package app.collage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import model.DrawableItem;
import ui.ViewInflater;

import java.util.ArrayList;

/**
 * Single-choice strip of wallpaper backgrounds. Position 0 is the plain entry drawn with ic_normal.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface WallpaperListener {
        void onWallpaperSelected(int position);
    }

    /**
     * items is a raw ArrayList, so every read needs the DrawableItem cast used in
     * onBindViewHolder; an element of another type would fail only at bind time, with
     * ClassCastException.
     */
    public ArrayList items;
    /**
     * The context is kept for the resource lookups that every bind makes.
     */
    public Context context;
    public WallpaperListener listener;
    /**
     * Index of the chosen row. When it is 0, no row gets a check mark.
     */
    public int selected = 0;


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout colorButton;
        public ImageView selectionOverlay;


        public WallpaperViewHolder(View view) {
            super(view);

            // The casts need the row layout to provide btnColor as a FrameLayout and
            // layoutSelection as an ImageView.
            colorButton = (FrameLayout) view.findViewById(R.id.btnColor);
            selectionOverlay = (ImageView) view.findViewById(R.id.layoutSelection);
        }
    }

    /**
     * All 19 drawables are loaded eagerly, on the thread that calls the constructor;
     * BackgroundLoader's setup step calls it on the handler's thread.
     */
    public WallpaperAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
        // This entry must stay first, because binding and selection treat position 0 specially.
        // The 19 entries give positions 0 to 18.
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.ic_normal)));

        // bg1 to bg18 take positions 1 to 18, so a listener that maps tap p to a wallpaper gets
        // bgp whenever p is greater than 0.
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg1)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg2)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg3)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg4)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg5)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg6)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg7)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg8)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg9)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg10)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg11)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg12)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg13)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg14)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg15)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg16)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg17)));
        items.add(new DrawableItem("", context.getResources().getDrawable(R.drawable.bg18)));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This is the gradient picker's row layout, so both adapters rely on the same btnColor and
        // layoutSelection ids.
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_gradient, parent, false);

        return new WallpaperAdapter.WallpaperViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast is unchecked at compile time because items is raw.
        final DrawableItem item = (DrawableItem) items.get(position);

        final WallpaperAdapter.WallpaperViewHolder wallpaperViewHolder = (WallpaperAdapter.WallpaperViewHolder) viewHolder;
        // Position 0 always shows ic_normal, whatever its item holds.
        if (position == 0) {
            // Every bind of row 0 fetches ic_normal from resources again, instead of reusing the
            // drawable stored in items.
            wallpaperViewHolder.colorButton.setForeground(this.context.getResources().getDrawable(R.drawable.ic_normal));
        } else {
            wallpaperViewHolder.colorButton.setForeground(item.drawable);
        }

        // A row other than the selected one is reset to transparent, so a recycled holder drops a
        // check left from an earlier bind.
        if (this.selected == position && this.selected != 0) {
            wallpaperViewHolder.selectionOverlay.setImageDrawable(this.context.getResources().getDrawable(R.drawable.check_circle));
        } else {
            wallpaperViewHolder.selectionOverlay.setImageDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        }


        wallpaperViewHolder.colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Rebinding every row moves the check from the old row to the new one. listener
                // must be set before any tap, or the call below throws NullPointerException.
                WallpaperAdapter.this.selected = position;
                WallpaperAdapter.this.notifyDataSetChanged();
                // A tap on row 0 is forwarded like any other, so the listener must handle the
                // plain entry itself.
                WallpaperAdapter.this.listener.onWallpaperSelected(position);
            }
        });
    }

    @Override
    public final int getItemCount() {
        // The count is 19 unless another class edits the public list.
        return items.size();
    }

}
