/*
 * Watch Ad button of the watermark sheet. It closes the sheet and, only when
 * MyApplication.firstLaunch is true, tries to remove the watermark. A loaded rewarded ad is shown,
 * and MirrorRewardListener hides the watermark on reward. With no rewarded ad, an active network
 * leads to an interstitial and the watermark is hidden at once; with no network, a short toast
 * reports it.
 */
package app.ads;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class WatermarkWatchAdClickListener implements View.OnClickListener {
    public final MyMirrorActivity activity;
    public final Dialog dialog;

    public WatermarkWatchAdClickListener(MyMirrorActivity myMirrorActivity, Dialog dialog) {
        this.activity = myMirrorActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // When firstLaunch is false, the click only closes the sheet.
        if (MyApplication.firstLaunch) {
            RewardedAd rewardedAd = this.activity.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.show(this.activity, new MirrorRewardListener(this.activity));
                return;
            }
            // "connectivity" is the Context.CONNECTIVITY_SERVICE name; a null manager or no active
            // network counts as offline.
            ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService("connectivity");
            boolean connected = false;
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            if (connected) {
                AdManager adManager = MyApplication.adManager;
                AdManager.showInterstitial(this.activity, this.activity.getResources().getString(R.string.interstitial_id));
                // The watermark is hidden right after the interstitial call, without waiting for
                // the ad to close.
                this.activity.findViewById(R.id.layoutWatermark).setVisibility(8);
            } else {
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity.getApplicationContext(), "No internet connection", 0).show();
            }
        }
    }
}
