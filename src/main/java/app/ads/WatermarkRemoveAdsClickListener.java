/*
 * Cancel button of the watermark sheet, labeled "Remove Ads": it closes the sheet and starts the
 * purchase flow through NavDrawerActivity for the mirror activity.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

public final class WatermarkRemoveAdsClickListener implements View.OnClickListener {
    public final MyMirrorActivity activity;
    public final Dialog dialog;

    public WatermarkRemoveAdsClickListener(MyMirrorActivity myMirrorActivity, Dialog dialog) {
        this.activity = myMirrorActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed first so it is not left open over the purchase flow.
        this.dialog.dismiss();
        NavDrawerActivity.launchPurchaseFlow(this.activity);
    }
}
