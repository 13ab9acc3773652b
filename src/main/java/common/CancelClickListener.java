/*
 * Dismisses the display activity's delete dialog when cancel is tapped, leaving the file and the
 * screen as they are.
 */
package common;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyDisplayActivity;

/** Cancel on the display screen's delete sheet: only closes the sheet. */
public class CancelClickListener implements View.OnClickListener {
    /**
     * The screen whose deleteDialog gets closed.
     */
    public final MyDisplayActivity activity;

    public CancelClickListener(MyDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.deleteDialog.dismiss();
    }
}
