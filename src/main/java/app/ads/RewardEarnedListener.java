/*
 * Rewards the user of the rewarded ad that WatchAdClickListener shows. When the reward is earned,
 * the activity's R.id.layoutWatermark view is set to GONE, which hides it and frees its space in
 * the layout. The RewardItem's type and amount are ignored.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.MyEditorActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final MyEditorActivity activity;

    public RewardEarnedListener(MyEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d(activity.TAG, "The user earned the reward.");
        activity.findViewById(R.id.layoutWatermark).setVisibility(View.GONE);
    }

}
