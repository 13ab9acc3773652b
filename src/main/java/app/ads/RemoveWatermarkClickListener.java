/*
 * Builds and shows a bottom sheet offering two ways to drop the watermark, reusing
 * R.layout.dialog_exit. Its OK button is relabelled "Watch Ad" and wired to WatchAdClickListener.
 * Its cancel button becomes "Remove Ads" and is wired to RemoveAdsClickListener. A new sheet is
 * built on every click, and both listeners receive it so they can dismiss it.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RemoveWatermarkClickListener implements View.OnClickListener {

    public final MyEditorActivity activity;

    public RemoveWatermarkClickListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(R.layout.dialog_exit);
        // These lookups only work after setContentView above; before it they would return null and
        // the setText calls would throw.
        Button watchAdButton = dialog.findViewById(R.id.btnOk);
        Button removeAdsButton = dialog.findViewById(R.id.btnCancel);
        watchAdButton.setText("Watch Ad");
        removeAdsButton.setText("Remove Ads");
        ((TextView) dialog.findViewById(R.id.description)).setText("Watch Ad to remove watermark");
        ((TextView) dialog.findViewById(R.id.title)).setText("Remove Watermark");
        // The shared layout's native ad slot is hidden for this sheet, so no ad is loaded or shown
        // in it here.
        dialog.findViewById(R.id.nativeAd).setVisibility(View.GONE);
        watchAdButton.setOnClickListener(new WatchAdClickListener(activity, dialog));
        removeAdsButton.setOnClickListener(new RemoveAdsClickListener(activity, dialog));
        dialog.show();
    }

}
