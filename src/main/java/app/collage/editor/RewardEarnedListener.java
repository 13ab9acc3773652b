package app.collage.editor;

import android.util.Log;
import android.view.View;

import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.Collage.PuzzleActivity;
import com.ellaren.collagemaker.photoeditor.photocollage.layout.image.editor.R;

import ads.common.RewardListener;
import ads.ui.RewardData;

public final class RewardEarnedListener implements RewardListener {
    public final PuzzleActivity activity;

    public RewardEarnedListener(PuzzleActivity ac) {
        activity = ac;
    }

    @Override
    public final void onRewardEarned(RewardData item) {
        // Handle the reward
        Log.d(activity.TAG, "The user earned the reward.");
        activity. findViewById(R.id.layoutWatermark).setVisibility(View.GONE);
    }
}
