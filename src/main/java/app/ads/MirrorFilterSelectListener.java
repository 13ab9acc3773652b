/*
 * Maps a tap in the mirror filter strip onto the foreground of filtersContainer, using
 * filterColors as a palette indexed by position.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

import app.collage.adapter.FilterAdapter;

/**
 * Tints the mirror's filter layer with the colour at the tapped position; 0 clears it.
 */
public final class MirrorFilterSelectListener implements FilterAdapter.FilterListener {
    public final MyMirrorActivity activity;

    public MirrorFilterSelectListener(MyMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFilterSelected(int position) {
        if (position == 0) {
            // A fully transparent ColorDrawable is set rather than null, so the container always
            // keeps a foreground drawable.
            activity.filtersContainer.setForeground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            // The position indexes filterColors directly, so the array needs an entry for every
            // row; position 3 uses filterColors[3].
            activity.filtersContainer.setForeground(new ColorDrawable(activity.filterColors[position]));
        }
    }
}
