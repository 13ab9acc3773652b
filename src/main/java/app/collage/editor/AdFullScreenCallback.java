package app.collage.editor;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyApplication;

public final class AdFullScreenCallback extends androidx.activity.result.c_2 {
    public final RewardedAdLoadCallback loader;

    public AdFullScreenCallback(RewardedAdLoadCallback loader) {
        this.loader = loader;
    }

    public final void m() {
        Log.d(loader.activity.TAG, "Ad was clicked.");
    }

    /**
     * Drops the finished ad, so rewardedAd stays null until a new load sets it. Also clears the
     * global showing flag.
     */
    public final void n() {
        Log.d(loader.activity.TAG, "Ad dismissed fullscreen content.");
        loader.activity.rewardedAd = null;
        MyApplication.isAdShowing = false;
    }

    public final void p() {
        Log.e(loader.activity.TAG, "Ad failed to show fullscreen content.");
        loader.activity.rewardedAd = null;
    }

    public final void q() {
        Log.d(loader.activity.TAG, "Ad recorded an impression.");
    }

    /**
     * Sets the global flag that n clears on dismissal.
     */
    public final void u() {
        MyApplication.isAdShowing = true;
        Log.d(loader.activity.TAG, "Ad showed fullscreen content.");
    }
}
