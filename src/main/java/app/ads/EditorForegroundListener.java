/*
 * Applies a color filter in the editor by setting a solid ColorDrawable as the foreground of the
 * filters layer. The selected adapter position is used directly as an index into the activity's
 * filterColors array.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import app.collage.adapter.FilterAdapter;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

public final class EditorForegroundListener implements FilterAdapter.FilterListener {
    public final MyEditorActivity activity;

    public EditorForegroundListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(int position) {
        // Position 0 clears the tint instead of reading filterColors.
        if (position == 0) {
            this.activity.filtersLayout.setForeground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // Any position above 0 must lie inside filterColors: position 3 tints with
            // filterColors[3], and entry 0 of the array is never read.
            this.activity.filtersLayout.setForeground(new ColorDrawable(this.activity.filterColors[position]));
        }
    }
}
