/*
 * Runs once before the tray's next draw and sets the grid's bottom padding to the tray's measured
 * height.
 */
package picker;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Gallery.MyImagePickerActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

/** One-shot: once the tray is measured, pads the grid's bottom by its height so no row hides under it. */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MyImagePickerActivity activity;

    public PreDrawListener(MyImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Unregisters first, so later frames do not apply the padding again.
        activity.selectedContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        View grid = activity.findViewById(R.id.gallery_grid);
        // Only the bottom padding changes; a 240 px tray gives the grid 240 px of bottom padding.
        grid.setPadding(grid.getPaddingLeft(), grid.getPaddingTop(), grid.getPaddingRight(), activity.selectedContainer.getHeight());
        // True lets the current frame draw.
        return true;
    }
}
