/*
 * Carries the state of one ad load as a LoadTarget: loader, clock, request, ad unit, executor, ad
 * info and callbacks. Only the executor and callbacks are exposed through the interface;
 * getExecutor and getCallbacks return the constructor's values unchanged, and every field is
 * final.
 */
package ads.ui;

import java.util.concurrent.Executor;

public final class ExecutorCallbacks implements LoadTarget {
    public final AdLoader loader;
    public final AdClock clock;
    public final adclient.AdRequest requestInfo;
    public final String adUnit;
    public final Executor executor;
    public final adclient.AdInfo adInfo;
    public final AdCallbacks callbacks;

    public ExecutorCallbacks(AdLoader loader, AdClock clock,
            adclient.AdRequest requestInfo, String adUnit,
            Executor executor, adclient.AdInfo adInfo,
            AdCallbacks callbacks) {
        this.loader = loader;
        this.clock = clock;
        this.requestInfo = requestInfo;
        this.adUnit = adUnit;
        this.executor = executor;
        this.adInfo = adInfo;
        this.callbacks = callbacks;
    }

    @Override
    public final Executor getExecutor() {
        return executor;
    }

    @Override
    public final AdCallbacks getCallbacks() {
        return callbacks;
    }
}
