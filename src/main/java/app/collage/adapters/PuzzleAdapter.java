package app.collage.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;


import java.util.ArrayList;
import java.util.List;

/**
 * Shows each PuzzleLayout as a small PuzzleView preview, filled with the shared bitmaps, that
 * cannot be touched. The selected preview is drawn with thick black lines and the others with thin
 * gray ones. Clicks go to PuzzleClickListener, which updates selectedPosition and refreshes the
 * list.
 */
public final class PuzzleAdapter extends RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder> {

    public List<PuzzleLayout> layouts;

    public Activity activity;
    public List<Bitmap> bitmaps;
    public int selectedPosition;
    public OnPuzzleSelectedListener listener;
    {
        // The initializer runs before the constructor body, so both lists start empty instead of
        // null and the first layout starts selected.
        this.layouts = new ArrayList<>();
        this.bitmaps = new ArrayList<>();
        this.selectedPosition = 0;
    }
    public PuzzleAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(PuzzleViewHolder viewHolder, int position) {
        PuzzleLayout puzzleLayout = this.layouts.get(position);
        viewHolder.puzzleView.setNeedDrawLine(true);
        viewHolder.puzzleView.setNeedDrawOuterLine(true);
        // Touch is off so the preview does not handle gestures itself; the click listener is set
        // on itemView instead.
        viewHolder.puzzleView.setTouchEnable(false);
        viewHolder.puzzleView.setPuzzleLayout(puzzleLayout);
        // The selected row gets black lines of size 8, and every other row gets darker gray lines
        // of size 3.
        if (this.selectedPosition == position) {
            viewHolder.puzzleView.setLineColor(Color.BLACK);
            viewHolder.puzzleView.setLineSize(8);
        } else {
            viewHolder.puzzleView.setLineColor(this.activity.getResources().getColor(android.R.color.darker_gray));
            viewHolder.puzzleView.setLineSize(3);
        }
        viewHolder.itemView.setOnClickListener(new PuzzleClickListener(this, position, puzzleLayout));
        List<Bitmap> list = this.bitmaps;
        if (list != null) {
            int size = list.size();
            // When the area count equals the bitmap count, each area gets one bitmap in order, and
            // i % size is just i because i < size. Otherwise the whole list goes to addPieces, for
            // example 5 bitmaps for a 3-area layout.
            if (puzzleLayout.getAreaCount() == size) {
                for (int i = 0; i < puzzleLayout.getAreaCount(); i++) {
                    viewHolder.puzzleView.addPiece(this.bitmaps.get(i % size));
                }
            } else {
                viewHolder.puzzleView.addPieces(this.bitmaps);
            }
        }
    }

    @Override
    public final PuzzleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_puzzle_process, parent, false);
        return new PuzzleViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        List<PuzzleLayout> list = this.layouts;
        // layouts is public and can be set to null, which counts as an empty list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * Callback on selecting puzzle
     */
    public interface OnPuzzleSelectedListener {
    }

    public static final class PuzzleViewHolder extends RecyclerView.ViewHolder {

        public PuzzleView puzzleView;

        public PuzzleViewHolder(View view) {
            super(view);
            puzzleView = view.findViewById(R.id.puzzle);
        }
    }
}
