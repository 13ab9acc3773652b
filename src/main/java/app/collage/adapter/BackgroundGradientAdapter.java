/*
 * Gradient-background picker for the puzzle editor. Each row shows a DrawableItem's drawable with
 * a selection overlay. A tap stores the position, rebinds every row, and then paints that gradient
 * onto puzzleView, or white for row 0. The activity is reached only through the listener field, by
 * way of runnable.setup.activity on a ColorPanelSelectionCallback, so the owner must assign
 * listener before the first tap.
 */
package app.collage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import app.collage.editor.ColorPanelSetup.ColorPanelRunnable.ColorPanelSelectionCallback;
import ui.ViewInflater;
import model.DrawableItem;

import java.util.List;

/**
 * Adapter for background gradients. The caller's list is kept by reference. A click applies the
 * choice directly to the puzzle activity rather than calling a method on the listener interface.
 */
public final class BackgroundGradientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<DrawableItem> items;
    public Context context;
    public OnGradientSelectedListener listener;
    /**
     * The starting value of 0 means no row shows a check until some row other than 0 is tapped.
     */
    public int selectedPosition = 0;

    /**
     * Declares no methods. The click handler casts the stored listener to
     * ColorPanelSelectionCallback, so any other implementation throws ClassCastException on the
     * first click.
     */
    public interface OnGradientSelectedListener {

    }

    public BackgroundGradientAdapter(List<DrawableItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count reads the caller's list live, so any change made to that list must be followed
        // by a notify call before the next layout.
        return this.items.size();
    }

    @Override
    public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View view = ViewInflater.inflate(parent, R.layout.item_my_rv_gradient, parent, false);
        return new BackgroundGradientAdapter.GradientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DrawableItem item = this.items.get(position);
        ((BackgroundGradientAdapter.GradientViewHolder)holder).colorView.setForeground(item.drawable);

        // As in the frame picker, a selected row 0 is not given the check mark here, and every
        // unselected row is reset to transparent.
        if (this.selectedPosition == position && this.selectedPosition != 0) {
            ((BackgroundGradientAdapter.GradientViewHolder) holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.check_circle));
        } else {
            ((BackgroundGradientAdapter.GradientViewHolder) holder).selectionView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.transparent));
        }
        ((BackgroundGradientAdapter.GradientViewHolder)holder).colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // position is captured when the row is bound, so it matches the list only while
                // the list is not changed without rebinding.
                selectedPosition = position;
                // Rebinding all rows moves the check: a tap on row 3 after row 5 clears the
                // overlay on 5 and checks 3.
                notifyDataSetChanged();
                // The cast runs on every tap before the position test. A null listener passes the
                // cast but then throws NullPointerException at callback.runnable.
                ColorPanelSelectionCallback callback = (ColorPanelSelectionCallback) listener;

                // The first entry resets the puzzle background to white
                if (position == 0) {
                    callback.runnable.setup.activity.puzzleView.setBackgroundColor(Color.WHITE);
                } else {
                    PuzzleActivity activity = callback.runnable.setup.activity;
                    // puzzleView receives the same Drawable instance that this row uses as its
                    // foreground, not a copy.
                    activity.puzzleView.setBackground(((DrawableItem) items.get(position)).drawable);
                }

            }
        });
    }


    /**
     * Looks up the two child views once per inflation, so binds don't have to search the row
     * again.
     */
    public final class GradientViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout colorView;
        public ImageView selectionView;

        public GradientViewHolder( View view) {
            super(view);
            // These casts need btnColor to be a FrameLayout and layoutSelection to be an ImageView
            // in item_my_rv_gradient; otherwise creating the holder throws ClassCastException.
            colorView = (FrameLayout)view.findViewById(R.id.btnColor);
            selectionView = (ImageView)view.findViewById(R.id.layoutSelection);
        }
    }
}
