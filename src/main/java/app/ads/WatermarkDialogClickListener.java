/*
 * Opens a bottom sheet that offers two ways to remove the mirror watermark. It reuses the exit
 * dialog layout, changes its title, description and button labels, and hides its nativeAd view.
 * The OK button goes to WatermarkWatchAdClickListener and Cancel to
 * WatermarkRemoveAdsClickListener; each gets the dialog so it can close it.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WatermarkDialogClickListener implements View.OnClickListener {
    public final MyMirrorActivity activity;

    public WatermarkDialogClickListener(MyMirrorActivity myMirrorActivity) {
        this.activity = myMirrorActivity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(this.activity);
        // Each view looked up below must exist in dialog_exit, or the calls on the lookup result
        // throw a NullPointerException.
        dialog.setContentView(R.layout.dialog_exit);
        Button button = (Button) dialog.findViewById(R.id.btnOk);
        Button button2 = (Button) dialog.findViewById(R.id.btnCancel);
        button.setText("Watch Ad");
        button2.setText("Remove Ads");
        ((TextView) dialog.findViewById(R.id.description)).setText("Watch Ad to remove watermark");
        ((TextView) dialog.findViewById(R.id.title)).setText("Remove Watermark");
        // 8 is View.GONE.
        dialog.findViewById(R.id.nativeAd).setVisibility(8);
        button.setOnClickListener(new WatermarkWatchAdClickListener(this.activity, dialog));
        button2.setOnClickListener(new WatermarkRemoveAdsClickListener(this.activity, dialog));
        dialog.show();
    }
}
