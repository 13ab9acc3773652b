// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package ads;

import android.content.Context;

public final class AdFlags {
    public static final String rewardedBackgroundLoad = "rewarded_background_load";

    private AdFlags() {
    }

    public static void initialize(Context context) {
    }
}
