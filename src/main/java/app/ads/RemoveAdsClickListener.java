/*
 * Handles the "Remove Ads" button of the remove-watermark sheet. It dismisses that sheet first,
 * then starts the purchase through NavDrawerActivity.launchPurchaseFlow with the editor activity
 * passed in.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final MyEditorActivity activity;
    public final Dialog dialog;

    public RemoveAdsClickListener(MyEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        NavDrawerActivity.launchPurchaseFlow(activity);
    }

}
