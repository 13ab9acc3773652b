/*
 * Full-screen content callback that the load callback attaches to the mirror activity's rewarded
 * ad. It logs each ad event under the activity's log tag and clears the activity's rewardedAd once
 * the ad is dismissed or fails to show. It also keeps the shared MyApplication.interstitialShown
 * flag true while the ad is on screen.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;

public final class MirrorAdCallback extends FullScreenContentCallback {
    public final MirrorInterstitialLoadCallback owner;

    public MirrorAdCallback(MirrorInterstitialLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void onAdClicked() {
        Log.d(this.owner.activity.logTag, "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d(this.owner.activity.logTag, "Ad dismissed fullscreen content.");
        // Once this is null, the watch-ad button skips the rewarded ad and takes its connectivity
        // check and interstitial path.
        this.owner.activity.rewardedAd = null;
        MyApplication.interstitialShown = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e(this.owner.activity.logTag, "Ad failed to show fullscreen content.");
        // Unlike dismissal, a failed show leaves interstitialShown as it was.
        this.owner.activity.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
        Log.d(this.owner.activity.logTag, "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d(this.owner.activity.logTag, "Ad showed fullscreen content.");
        MyApplication.interstitialShown = true;
    }
}
