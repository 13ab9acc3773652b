/*
 * Starts interstitial ad loads. loadAd checks the ad unit and whether a load is in flight, fills
 * the shared request builder, then builds a LoadingComponent with a listener registry and runs its
 * load task. The resulting future is kept in loadingFuture, and isLoading uses it to refuse a
 * second load until the first finishes. The result reaches the caller's LoadCallback through
 * LoadResultCallback on the same executor that the listeners use.
 */
package ads.ui;

import android.content.Context;

import java.util.concurrent.Executor;

public final class InterstitialLoader implements AdLoadable {
    public final InterstitialEvents interstitialEvents;
    public final RequestConfigBuilder requestBuilder;
    public final InterstitialCallbacks interstitialCallbacks; // May be null.
    /**
     * Replaced by each accepted loadAd, and null until the first one.
     */
    public LoadFuture loadingFuture; // May be null.

    public final ComponentFactory adComponent;
    public final Context context;
    public final Executor executor;

    /**
     * Taken from the component factory once, at construction.
     */
    public final LoadingPolicy loadingPolicy;

    /**
     * Passed as it stands into each RequestModule; this class never assigns it.
     */
    public PendingRequest pendingRequest;

    public InterstitialLoader(Context context,
                              Executor executor,
                              ComponentFactory adComponent,
                              InterstitialEvents interstitialEvents,
                              InterstitialCallbacks interstitialCallbacks,
                              RequestConfigBuilder requestBuilder) {
        this.context = context;
        this.executor = executor;
        this.adComponent = adComponent;
        this.interstitialEvents = interstitialEvents;
        this.requestBuilder = requestBuilder;
        this.interstitialCallbacks = interstitialCallbacks;
        this.loadingPolicy = adComponent.loadingPolicy();
    }

    @Override
    public final boolean loadAd(adclient.AdRequest requestInfo,
                                String adUnit,
                                loading.LoadParams loadParams,
                                LoadCallback callback) {
        // A null ad unit is reported asynchronously through LoadFailureTask on the executor, and
        // false tells the caller that nothing was started.
        if (adUnit == null) {
            AdLog.error("Ad unit ID should not be null for interstitial ad.");
            executor.execute(new LoadFailureTask(this));
            return false;
        }
        // A load still in flight makes this call return false without invoking any callback.
        if (isLoading()) {
            return false;
        }
        Flag useNewFlag = Flags.markLoading;
        adclient.FlagRegistry registry = adclient.FlagRegistry.instance;
        // The component's settings are enabled only when the markLoading flag is on and the
        // request is immersive.
        if ((Boolean) registry.values.get(useNewFlag) && requestInfo.immersive) {
            adComponent.settings().setEnabled(true);
        }
        // loadParams must be an InterstitialLoadParams; any other type fails here with a
        // ClassCastException.
        adclient.AdRequestOptions options = ((InterstitialLoadParams) loadParams).options;
        // requestBuilder is one shared instance, so each call overwrites its ad unit, options and
        // request before building.
        RequestConfigBuilder builder = requestBuilder;
        builder.adUnitId = adUnit;
        builder.options = options;
        builder.request = requestInfo;
        RequestConfig request = builder.build();
        // The trace session opens before the component is built and is later handed to
        // LoadResultCallback.
        TraceSession traceSession = trace.Tracer.begin(context, TraceNames.forRequest(request), 4, requestInfo);
        LoadingComponent component;
        Flag listenersFlag = Flags.simpleListeners;
        // With simpleListeners on, only event and reward listeners are registered, and
        // interstitialCallbacks is not used.
        if ((Boolean) registry.values.get(listenersFlag)) {
            // The two branches differ only in the listener registry; the context and request
            // modules are built the same way in both.
            InterstitialBuilder adBuilder = adComponent.newInterstitialBuilder();
            contexts.ContextBuilder contextBuilder = new contexts.ContextBuilder();
            contextBuilder.context = context;
            contextBuilder.config = request;
            adBuilder.contextModule = new ContextModule(contextBuilder);
            ListenerRegistryBuilder registryBuilder = new ListenerRegistryBuilder();
            registryBuilder.addEventListener(interstitialEvents, executor);
            registryBuilder.addRewardListener(interstitialEvents, executor);
            adBuilder.listenerRegistry = new ListenerRegistry(registryBuilder);
            adBuilder.requestModule = new RequestModule(pendingRequest);
            component = adBuilder.build();
        } else {
            ListenerRegistryBuilder registryBuilder = new ListenerRegistryBuilder();
            InterstitialCallbacks callbacks = interstitialCallbacks;
            // interstitialCallbacks may be null. When present, its load, failure and impression
            // listeners are registered before interstitialEvents' own.
            if (callbacks != null) {
                registryBuilder.addLoadListener(callbacks, executor);
                registryBuilder.addFailureListener(interstitialCallbacks, executor);
                registryBuilder.addImpressionListener(interstitialCallbacks, executor);
            }
            InterstitialBuilder adBuilder = adComponent.newInterstitialBuilder();
            contexts.ContextBuilder contextBuilder = new contexts.ContextBuilder();
            contextBuilder.context = context;
            contextBuilder.config = request;
            adBuilder.contextModule = new ContextModule(contextBuilder);
            // interstitialEvents is registered for nine listener kinds, all on the same executor.
            registryBuilder.addEventListener(interstitialEvents, executor);
            registryBuilder.addLoadListener(interstitialEvents, executor);
            registryBuilder.addFailureListener(interstitialEvents, executor);
            registryBuilder.addImpressionListener(interstitialEvents, executor);
            registryBuilder.addClickListener(interstitialEvents, executor);
            registryBuilder.addMetadataListener(interstitialEvents, executor);
            registryBuilder.addRewardListener(interstitialEvents, executor);
            registryBuilder.addVideoListener(interstitialEvents, executor);
            registryBuilder.addAppEventListener(interstitialEvents, executor);
            adBuilder.listenerRegistry = new ListenerRegistry(registryBuilder);
            adBuilder.requestModule = new RequestModule(pendingRequest);
            component = adBuilder.build();
        }

        TraceEvent traceEvent = null;
        // Without tracing, traceEvent stays null, and LoadResultCallback receives null.
        if ((Boolean) TraceSettings.enabled.read()) {
            // The cast assumes the component is an InterstitialComponent; the trace event is
            // tagged with format 4 and the request's trace id.
            traceEvent = (TraceEvent) ((InterstitialComponent) component).traceEventProvider.get();
            traceEvent.setAdFormat(4);
            traceEvent.setTraceId(requestInfo.traceId);
        }
        LoadTask task = component.loadTask();
        // The future is stored before the callback is attached, so isLoading reflects this load as
        // soon as loadAd returns true.
        ListenableResult result = task.start(task.createInput());
        loadingFuture = (LoadFuture) result;

        FutureCallbacks.attach(result,
                new LoadResultCallback(this, callback, traceEvent, traceSession, component), executor);
        return true;
    }

    @Override
    public final boolean isLoading() {
        // An absent or finished future means not loading, so a completed or failed load allows the
        // next one.
        LoadFuture loading = loadingFuture;
        return loading != null && !loading.isDone();
    }
}
