package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;

import adload.AdLoadCallback;
import ads.AdError;
import ads.task.RewardedAd;

public final class InterstitialLoadCallback extends AdLoadCallback {
    public final MyEditorActivity activity;

    public InterstitialLoadCallback(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(AdError loadAdError) {
        // Handle the error.
        Log.d(activity.logTag, loadAdError.toString());
        activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(Object o) {
        RewardedAd rewardedAd = (RewardedAd) o;
        activity.rewardedAd = rewardedAd;
        Log.d(activity.logTag, "Ad was loaded.");
        activity.rewardedAd.setFullScreenContentCallback(new InterstitialCallback(this));
    }
}
