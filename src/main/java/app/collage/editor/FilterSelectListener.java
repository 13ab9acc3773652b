package app.collage.editor;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import app.collage.adapter.FilterAdapter;

public final class FilterSelectListener implements FilterAdapter.FilterListener {
    public final PuzzleActivity activity;

    @Override
    public final void onFilterSelected(int position) {
        // Position 0 clears the tint with a transparent drawable. Other positions index
        // filterValues, which throws if the position is past the array.
        if(position==0){
            activity.filters.setForeground(new ColorDrawable(Color.TRANSPARENT));

        }
        else {
            activity.filters.setForeground(new ColorDrawable(activity.filterValues[position]));

        }
    }

    public FilterSelectListener(PuzzleActivity ac) {
        activity = ac;
    }
}
