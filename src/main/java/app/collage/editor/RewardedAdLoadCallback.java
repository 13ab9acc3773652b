package app.collage.editor;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;

import ads.common.LoadError;
import ads.load.AdLoadListener;
import ads.task.RewardedVideo;

public final class RewardedAdLoadCallback extends AdLoadListener {
    public final PuzzleActivity activity;

    @Override
    public final void onLoadFailed(LoadError loadAdError) {
        Log.e("rewarded error: ", (String) loadAdError.message);
        activity.rewardedAd = null;
    }

    public RewardedAdLoadCallback(PuzzleActivity act) {
        this.activity=act;
    }

    @Override
    public final void onLoaded(Object ad) {
        // Throws ClassCastException if the loaded object is not a RewardedVideo.
        RewardedVideo ad2 = (RewardedVideo) ad;

        activity. rewardedAd = ad2;
        Log.e(activity.TAG, "Ad was loaded.");
        // Attached on every load so that dismissal and show failure clear this activity's
        // reference.
        activity.rewardedAd.setContentCallback(new AdFullScreenCallback(this));
    }
}
