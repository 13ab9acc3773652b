/*
 * Adds a fixed pixel inset on all four sides of every RecyclerView item.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given number of pixels of space around every item. */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int space;

    public SpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbours each add their own inset, so space 8 gives 16 px between items and 8 px at
        // the outer edges.
        outRect.set(space, space, space, space);
    }
}
