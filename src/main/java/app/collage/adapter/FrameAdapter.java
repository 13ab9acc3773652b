/*
 * Feeds a RecyclerView a fixed list of 35 drawable tiles, built once in the constructor, with the
 * ic_normal tile at position 0. Each bound row shows its drawable as the foreground of a
 * FrameLayout. An overlay ImageView in the row shows either a check mark or a transparent image,
 * chosen by comparing the row with selectedPosition. A click stores the row's position, asks for a
 * full rebind so the mark moves, and then reports the position to an OnFrameSelectedListener. The
 * tile at position 0 can be selected and reported but is never marked.
 */
package app.collage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import ui.ViewInflater;
import model.DrawableItem;

import java.util.ArrayList;

public final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Raw list of DrawableItem entries that only the constructor fills here. onBindViewHolder
     * casts each element back to DrawableItem, so an element of any other type added from outside
     * fails on bind.
     */
    public ArrayList items;
    /**
     * The constructor leaves this null. The owner must assign it before any row is clicked,
     * because the click handler calls it with no check.
     */
    public FrameAdapter.OnFrameSelectedListener listener;
    /**
     * Starts at 0, the ic_normal entry, which onBindViewHolder never marks. So until the first
     * click on another row, no row shows a check mark.
     */
    public int selectedPosition = 0;

    /**
     * Builds 35 entries with empty names: ic_normal at position 0, then the frame drawables in the
     * order written here. The position sent to the listener is the index in this order, so
     * inserting or moving a line shifts every later choice.
     */
    public FrameAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.ic_normal)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame1)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame2)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame3)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame4)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame5)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame6)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame7)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame8)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame9)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame10)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame11)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame12)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame13)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame14)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame15)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame16)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame17)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame18)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame19)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame20)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame21)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame22)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame23)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame24)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame25)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame26)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame27)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame28)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame29)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame30)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame32)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame33)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame35)));
        this.items.add(new DrawableItem("", this.context.getResources().getDrawable(R.drawable.frame36)));
    }

    @Override
    public int getItemCount() {
        // This is 35 after construction, unless items is changed from outside.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as MirrorAdapter. viewType is ignored because every row has one
        // type.
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_gradient, parent, false);
        return new FrameAdapter.FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DrawableItem item = (DrawableItem) this.items.get(position);


        // Row 0 loads ic_normal from resources again instead of reading item.drawable. Item 0 was
        // built from that same resource, so both branches show the same image.
        if (position == 0) {
            ((FrameAdapter.FrameViewHolder) holder).colorView.setForeground(this.context.getResources().getDrawable(R.drawable.ic_normal));
        } else {
            ((FrameAdapter.FrameViewHolder) holder).colorView.setForeground(item.drawable);
        }


        // The check mark is set only for a selected row other than 0. Every other row, the plain
        // entry included, is reset to transparent.
        if (this.selectedPosition == position && this.selectedPosition != 0) {
            ((FrameAdapter.FrameViewHolder) holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.check_circle));
        } else {
            ((FrameAdapter.FrameViewHolder) holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        }

        ((FrameAdapter.FrameViewHolder) holder).colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Uses the position this row was bound with, e.g. 3. notifyDataSetChanged then
                // rebinds all rows, so row 3 gets the check and the old row is reset. Only after
                // selectedPosition is updated does the listener hear 3.
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onFrameSelected(position);
            }
        });
    }


    /**
     * Receives the clicked index into items, 0 to 34 after construction.
     */
    public interface OnFrameSelectedListener {
        void onFrameSelected(int position);
    }

    public final class FrameViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout colorView;
        public ImageView selectionView;

        public FrameViewHolder(View view) {
            super(view);
            // The row layout must hold a FrameLayout with id btnColor and an ImageView with id
            // layoutSelection. A view of another type fails these assignments with a
            // ClassCastException.
            this.colorView = view.findViewById(R.id.btnColor);
            this.selectionView = view.findViewById(R.id.layoutSelection);
        }
    }
}
