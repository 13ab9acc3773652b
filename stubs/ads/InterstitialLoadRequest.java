// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package ads;

import android.content.Context;

/** Never loads and never calls back. */
public class InterstitialLoadRequest {
    public InterstitialLoadRequest(Context context, String adUnitId) {
    }

    public void load(Object params, RewardedLoadCallback callback) {
    }
}
