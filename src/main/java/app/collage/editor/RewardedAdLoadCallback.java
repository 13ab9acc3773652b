/*
 * Receives the result of a rewarded ad load and keeps the activity's rewardedAd field in step with
 * it: null after a failure, and the loaded ad after success.
 */
package app.collage.editor;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdLoadCallback extends com.google.android.gms.ads.rewarded.RewardedAdLoadCallback {
    public final PuzzleActivity activity;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("rewarded error: ", loadAdError.message);
        activity.rewardedAd = null;
    }

    public RewardedAdLoadCallback(PuzzleActivity act) {
        this.activity=act;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        RewardedAd ad2 = ad;

        activity. rewardedAd = ad2;
        Log.e(activity.tag, "Ad was loaded.");
        // Passing this lets the full-screen callback reach the activity and clear rewardedAd when
        // the ad is dismissed or fails to show.
        activity.rewardedAd.setFullScreenContentCallback(new AdFullScreenCallback(this));
    }
}
