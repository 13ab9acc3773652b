/*
 * Handles the Watch Ad button of the watermark dialog. The dialog is dismissed on every click, but
 * an ad is attempted only when MyApplication.firstLaunch is set.
 */
package app.collage.editor;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import analytics.AnalyticsLogger;

public final class WatchAdClickListener implements View.OnClickListener {
   public final PuzzleActivity activity;
   public final Dialog dialog;

   public WatchAdClickListener(PuzzleActivity activity, Dialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      dialog.dismiss();
      if (MyApplication.firstLaunch) {
         // A loaded rewardedAd is preferred. Otherwise, when the network is available, an
         // interstitial is shown and layoutWatermark is hidden (8 is View.GONE) right after the
         // show call. With no network, a short toast appears instead.
         if (this.activity.rewardedAd != null) {
            this.activity.rewardedAd.show(this.activity, new RewardEarnedListener(this.activity));
         } else if (AnalyticsLogger.isNetworkAvailable(this.activity)) {
            MyApplication.adManager.showInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_id));
            this.activity.findViewById(R.id.layoutWatermark).setVisibility(8);
         } else {
            Toast.makeText(this.activity.getApplicationContext(), "No internet connection", 0).show();
         }
      }
   }
}
