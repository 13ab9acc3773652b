/*
 * Grants the rewarded-ad reward by removing the watermark layout from the editor screen once the
 * user earns it.
 */
package app.collage.editor;

import android.util.Log;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final PuzzleActivity activity;

    public RewardEarnedListener(PuzzleActivity ac) {
        activity = ac;
    }

    @Override
    public final void onUserEarnedReward(RewardItem item) {
        // Handle the reward
        Log.d(activity.tag, "The user earned the reward.");
        // GONE, unlike INVISIBLE, also frees the space the watermark took in the layout, so the
        // collage area is not left with a blank gap.
        activity. findViewById(R.id.layoutWatermark).setVisibility(View.GONE);
    }
}
