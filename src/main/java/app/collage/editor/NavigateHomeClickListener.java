/*
 * Handles a dialog button by dismissing the dialog passed at construction and then calling
 * NavDrawerActivity.launchPurchaseFlow with the activity. WatermarkDialogClickListener attaches it
 * to its Remove Ads button.
 */
package app.collage.editor;

import android.app.Dialog;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.NavDrawerActivity;

public final class NavigateHomeClickListener implements View.OnClickListener {
   public final PuzzleActivity activity;
   public final Dialog dialog;

   public NavigateHomeClickListener(PuzzleActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      dialog.dismiss();
      NavDrawerActivity.launchPurchaseFlow(activity);
   }
}
