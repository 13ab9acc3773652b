// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package ads;

import java.util.function.Supplier;

public final class RewardedFlags {
    public static final Supplier<Object> backgroundLoad = () -> Boolean.FALSE;

    private RewardedFlags() {
    }
}
