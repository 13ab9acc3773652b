/*
 * Opens a bottom sheet offering to remove the watermark, reusing the dialog_exit layout with a new
 * title, description and button labels. Watch Ad goes to WatchAdClickListener and Remove Ads goes
 * to NavigateHomeClickListener. Both listeners receive this dialog so they can dismiss it. A new
 * dialog is built on every click.
 */
package app.collage.editor;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class WatermarkDialogClickListener implements View.OnClickListener {
   public final PuzzleActivity activity;

   public WatermarkDialogClickListener(PuzzleActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PuzzleActivity activity = this.activity;
      Objects.requireNonNull(activity);
      BottomSheetDialog dialog = new BottomSheetDialog(activity);
      dialog.setContentView(R.layout.dialog_exit);
      // The layout must contain btnOk, btnCancel, description, title and nativeAd, or a later call
      // on a null view throws.
      Button btnOk = dialog.findViewById(R.id.btnOk);
      Button btnCancel = dialog.findViewById(R.id.btnCancel);
      btnOk.setText("Watch Ad");
      btnCancel.setText("Remove Ads");
      TextView descriptionView = dialog.findViewById(R.id.description);
      descriptionView.setText("Watch Ad to remove watermark");
      TextView titleView = dialog.findViewById(R.id.title);
      titleView.setText("Remove Watermark");
      dialog.findViewById(R.id.nativeAd).setVisibility(8);
      btnOk.setOnClickListener(new WatchAdClickListener(activity, dialog));
      btnCancel.setOnClickListener(new NavigateHomeClickListener(activity, dialog));
      dialog.show();
   }
}
