package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;

/**
 * Full-screen callbacks for the mirror screen's ad. The overrides only log and update rewardedAd
 * and MyApplication.interstitialShown.
 */
public final class MirrorAdCallback extends androidx.activity.result.c_2 {
    public final MirrorInterstitialLoadCallback owner;

    public MirrorAdCallback(MirrorInterstitialLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void m() {
        Log.d(this.owner.activity.logTag, "Ad was clicked.");
    }

    @Override
    public final void n() {
        Log.d(this.owner.activity.logTag, "Ad dismissed fullscreen content.");
        // A null rewardedAd sends the next watch-ad tap to the connectivity and interstitial path,
        // so a used ad is never shown again.
        this.owner.activity.rewardedAd = null;
        MyApplication.interstitialShown = false;
    }

    @Override
    public final void p() {
        Log.e(this.owner.activity.logTag, "Ad failed to show fullscreen content.");
        this.owner.activity.rewardedAd = null;
    }

    @Override
    public final void q() {
        Log.d(this.owner.activity.logTag, "Ad recorded an impression.");
    }

    @Override
    public final void u() {
        Log.d(this.owner.activity.logTag, "Ad showed fullscreen content.");
        MyApplication.interstitialShown = true;
    }
}
