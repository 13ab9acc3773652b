/*
 * Handles the "Watch Ad" button. It dismisses the sheet, then acts only when
 * MyApplication.firstLaunch is true. A loaded rewarded ad is shown with RewardEarnedListener.
 * Without one, it checks connectivity: when online it asks AdManager for the cached interstitial
 * under R.string.interstitial_id and hides the watermark, and when offline it shows a "No internet
 * connection" toast.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

public final class WatchAdClickListener implements View.OnClickListener {
    public final MyEditorActivity activity;
    public final Dialog dialog;

    public WatchAdClickListener(MyEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // When firstLaunch is false, the click only closes the sheet and the watermark stays.
        if (MyApplication.firstLaunch) {
            if (activity.rewardedAd != null) {
                activity.rewardedAd.show(activity, new RewardEarnedListener(activity));
            } else {

                ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = null;
                if (connectivityManager != null) {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                }

                // A missing ConnectivityManager or no active network both count as offline.
                boolean isConnected = networkInfo != null && networkInfo.isConnected();

                if (isConnected) {
                    AdManager.showInterstitial(activity, activity.getResources().getString(R.string.interstitial_id));
                    // The watermark is hidden as soon as showInterstitial returns, whether or not
                    // its own checks let an ad show.
                    activity.findViewById(R.id.layoutWatermark).setVisibility(View.GONE);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();

                }

            }
        }
    }
}
