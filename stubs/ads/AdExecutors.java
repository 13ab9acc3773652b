// Stand-in for ads/measurement SDK internals named by app/ads/rewarded (not served; unreached): does no ad or tracking work.
package ads;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = Runnable::run;

    private AdExecutors() {
    }
}
