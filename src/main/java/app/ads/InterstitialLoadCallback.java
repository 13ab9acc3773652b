/*
 * Load callback for a rewarded ad. A loaded ad is stored in activity.rewardedAd and given an
 * InterstitialCallback; a failed load logs the error and sets that field to null.
 * WatchAdClickListener decides what to do based on whether that field is null.
 */
package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class InterstitialLoadCallback extends RewardedAdLoadCallback {
    public final MyEditorActivity activity;

    public InterstitialLoadCallback(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.d(activity.TAG, loadAdError.toString());
        activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd o) {
        RewardedAd rewardedAd = (RewardedAd) o;
        activity.rewardedAd = rewardedAd;
        Log.d(activity.TAG, "Ad was loaded.");
        // The callback is attached as soon as the ad is stored, before any show, so show, dismiss
        // and failure events all reach InterstitialCallback.
        activity.rewardedAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
