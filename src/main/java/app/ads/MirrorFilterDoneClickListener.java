/*
 * Done handler for the mirror filter panel, with the same body as the close handler: hide the main
 * layouts, then show mainToolRecycler.
 */
package app.ads;

import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

/**
 * Hides the filter panel and shows the main tool list again; the chosen filter stays.
 */
public final class MirrorFilterDoneClickListener implements View.OnClickListener {
    public final MyMirrorActivity activity;

    public MirrorFilterDoneClickListener(MyMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is applied or saved here, because a filter already takes effect when it is
        // tapped.
        activity.hideMainLayouts();
        activity.mainToolRecycler.setVisibility(View.VISIBLE);
    }
}
