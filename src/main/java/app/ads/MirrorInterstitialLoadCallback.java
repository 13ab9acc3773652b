/*
 * Load callback for the mirror activity's rewarded ad. On failure it logs the error and sets
 * rewardedAd to null; on success it stores the ad and attaches a MirrorAdCallback for its
 * full-screen events.
 */
package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class MirrorInterstitialLoadCallback extends RewardedAdLoadCallback {
    public final MyMirrorActivity activity;

    public MirrorInterstitialLoadCallback(MyMirrorActivity myMirrorActivity) {
        this.activity = myMirrorActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d(this.activity.logTag, adError.toString());
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd obj) {
        this.activity.rewardedAd = (RewardedAd) obj;
        Log.d(this.activity.logTag, "Ad was loaded.");
        // The content callback is attached as soon as the ad loads, before any show, so show and
        // dismiss events reach the activity.
        this.activity.rewardedAd.setFullScreenContentCallback(new MirrorAdCallback(this));
    }
}
