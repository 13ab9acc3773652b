/*
 * Reward handler that the watch-ad button passes to RewardedAd.show. When the user earns the
 * reward, it logs the event and hides the watermark layout.
 */
package app.ads;

import android.util.Log;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyMirrorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class MirrorRewardListener implements OnUserEarnedRewardListener {
    public final MyMirrorActivity activity;

    public MirrorRewardListener(MyMirrorActivity myMirrorActivity) {
        this.activity = myMirrorActivity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Log.d(this.activity.logTag, "The user earned the reward.");
        // 8 is View.GONE, so the watermark also stops taking up layout space.
        this.activity.findViewById(R.id.layoutWatermark).setVisibility(8);
    }
}
