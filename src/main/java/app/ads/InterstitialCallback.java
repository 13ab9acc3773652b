/*
 * Full-screen callback for the rewarded ad stored in the MyEditorActivity reached through owner.
 * It logs each event under that activity's TAG. Showing sets MyApplication.interstitialShown to
 * true and dismissal sets it to false. Dismissal and failure to show both clear
 * activity.rewardedAd, so an ad is not shown a second time and WatchAdClickListener falls back to
 * its connectivity branch. A failure to show leaves interstitialShown untouched.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {
        // Called when a click is recorded for an ad.
        Log.d(owner.activity.TAG, "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        Log.d(owner.activity.TAG, "Ad dismissed fullscreen content.");
        owner.activity.rewardedAd = null;
        MyApplication.interstitialShown = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.e(owner.activity.TAG, "Ad failed to show fullscreen content.");
        owner.activity.rewardedAd = null;
    }

    @Override
    public final void onAdImpression() {
        // Called when an impression is recorded for an ad.
        Log.d(owner.activity.TAG, "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when ad is shown.
        Log.d(owner.activity.TAG, "Ad showed fullscreen content.");
        MyApplication.interstitialShown = true;
    }
}
