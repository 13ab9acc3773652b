package app.ads;

import android.util.Log;

import androidx.activity.result.c_2;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;

public final class InterstitialCallback extends c_2 {
    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void m() {
        // Called when a click is recorded for an ad.
        Log.d(owner.activity.logTag, "Ad was clicked.");
    }

    @Override
    public final void n() {
        // Called when ad is dismissed.
        Log.d(owner.activity.logTag, "Ad dismissed fullscreen content.");
        owner.activity.rewardedAd = null;
        MyApplication.interstitialShown = false;
    }

    @Override
    public final void p() {
        // Called when ad fails to show.
        Log.e(owner.activity.logTag, "Ad failed to show fullscreen content.");
        owner.activity.rewardedAd = null;
    }

    @Override
    public final void q() {
        // Called when an impression is recorded for an ad.
        Log.d(owner.activity.logTag, "Ad recorded an impression.");
    }

    @Override
    public final void u() {
        // Called when ad is shown.
        Log.d(owner.activity.logTag, "Ad showed fullscreen content.");
        MyApplication.interstitialShown = true;
    }
}
