/*
 * Reacts to the full-screen lifecycle of a loaded rewarded ad, reaching the activity through the
 * load callback that created it. Dismissal and show failure both drop the activity's rewardedAd
 * reference so a used or broken ad is not kept. The global interstitialShown flag is raised when
 * the ad shows and lowered when it is dismissed.
 */
package app.collage.editor;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    public final RewardedAdLoadCallback loader;

    public AdFullScreenCallback(RewardedAdLoadCallback loader) {
        this.loader = loader;
    }

    public final void onAdClicked() {
        Log.d(loader.activity.tag, "Ad was clicked.");
    }

    public final void onAdDismissedFullScreenContent() {
        Log.d(loader.activity.tag, "Ad dismissed fullscreen content.");
        loader.activity.rewardedAd = null;
        MyApplication.interstitialShown = false;
    }

    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // A show failure clears rewardedAd just as dismissal does, but leaves interstitialShown as
        // it was.
        Log.e(loader.activity.tag, "Ad failed to show fullscreen content.");
        loader.activity.rewardedAd = null;
    }

    public final void onAdImpression() {
        Log.d(loader.activity.tag, "Ad recorded an impression.");
    }

    /**
     * Sets the global flag that onAdDismissedFullScreenContent clears.
     */
    public final void onAdShowedFullScreenContent() {
        MyApplication.interstitialShown = true;
        Log.d(loader.activity.tag, "Ad showed fullscreen content.");
    }
}
