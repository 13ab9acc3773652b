/*
 * Wires the per-ad object graph for a view ad. The constructor builds providers from the
 * RootComponent, the SessionComponent, the request context and providers built earlier in this
 * class. Each listener fan-out is a SetProvider built from two lists, and each set feeds one
 * dispatcher factory. newViewAd then takes dispatchers, the click tracker and signals from these
 * providers to build a ViewAd. listenerDispatcher and adController hand out the ad listener
 * dispatcher and the controller built last. The request context must already hold a configuration
 * and a response when newViewAd runs.
 */
package ads.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdComponent extends ComponentBase {
    public final RootComponent root;
    public final SessionComponent session;
    /**
     * Created new for each component rather than taken from the session, and shared by
     * eventBindingProvider, eventListenerProvider and loadEventListenerProvider.
     */
    public final events.EventHub eventHub;
    public final adclient.RequestContext requestContext;
    public final ViewParams viewParams;
    /**
     * A new LifecycleModule for each component; only lifecycleObserverProvider receives it.
     */
    public final lifecycle.LifecycleModule lifecycle;
    public final trace.Tracer tracer;
    /**
     * Reads from requestContext, and twelve factories below take it, so it is built before any of
     * them.
     */
    public final ResponseProvider responseProvider;
    public final InstanceProvider adEventsProvider;
    public final InstanceProvider eventBindingProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider responseStateProvider;
    public final InstanceProvider loggerProvider;
    public final InstanceProvider loggerListenerProvider;
    public final InstanceProvider timestampProvider;
    public final InstanceProvider impressionProvider;
    public final InstanceProvider impressionListenerProvider;
    public final SetProvider impressionListenerSet;
    public final InstanceProvider impressionDispatcherProvider;
    public final InstanceProvider clickTrackerProvider;
    public final InstanceProvider clickListenerProvider;
    public final ConfigurationProvider configurationProvider;
    public final AdUnitProvider adUnitProvider;
    public final InstanceProvider measurementProvider;
    public final ViewParamsFactory viewParamsProvider;
    public final params.ParamsAccessor paramsAccessor;
    public final InstanceProvider rendererProvider;
    public final RendererListenerFactory rendererListenerProvider;
    public final SetProvider loadListenerSet;
    public final InstanceProvider loadListenerDispatcherProvider;
    public final InstanceProvider videoProvider;
    public final InstanceProvider videoControllerProvider;
    public final InstanceProvider videoListenerProvider;
    public final InstanceProvider trackerListenerProvider;
    public final RendererEventFactory rendererEventProvider;
    public final SetProvider videoListenerSet;
    public final InstanceProvider videoEventDispatcherProvider;
    public final InstanceProvider videoPlaybackProvider;
    public final InstanceProvider trackerEventProvider;
    public final InstanceProvider scheduledEventProvider;
    public final SetProvider clickEventSet;
    public final InstanceProvider clickEventProvider;
    public final ListenerEntryFactory clickEventEntryProvider;
    public final RendererClickFactory rendererClickProvider;
    public final InstanceProvider impressionEventProvider;
    public final SetProvider adListenerSet;
    public final InstanceProvider adListenerDispatcherProvider;
    public final InstanceProvider scheduledWebViewEventProvider;
    public final ScheduledListenerFactory scheduledListenerProvider;
    public final SetProvider scheduledListenerSet;
    public final InstanceProvider scheduledListenerDispatcherProvider;
    public final InstanceProvider viewEventProvider;
    public final SetProvider appEventListenerSet;
    public final InstanceProvider appEventDispatcherProvider;
    public final InstanceProvider trackerClickProvider;
    public final ClickListenerEntryFactory clickListenerEntryProvider;
    public final SetProvider viewabilityListenerSet;
    public final InstanceProvider viewabilityDispatcherProvider;
    public final InstanceProvider viewabilityProvider;
    public final ViewabilityListenerFactory viewabilityListenerProvider;
    public final InstanceProvider eventListenerProvider;
    public final ListenerEntryFactory rendererEntryProvider;
    public final SetProvider adEventListenerSet;
    public final InstanceProvider adEventDispatcherProvider;
    public final InstanceProvider loadEventProvider;
    public final LoadEventListenerFactory loadEventListenerProvider;
    public final InstanceProvider trackerLoadProvider;
    public final SetProvider loadEventListenerSet;
    public final InstanceProvider loadDispatcherProvider;
    public final SetProvider rewardListenerSet;
    public final InstanceProvider rewardDispatcherProvider;
    public final InstanceProvider videoLifecycleProvider;
    public final SetProvider videoLifecycleSet;
    public final InstanceProvider videoLifecycleDispatcherProvider;
    public final InstanceProvider trackerMuteProvider;
    public final RendererMuteFactory rendererMuteProvider;
    public final SetProvider muteListenerSet;
    public final MuteDispatcherFactory muteDispatcherProvider;
    public final InstanceProvider videoEventProvider;
    public final SetProvider videoEventSet;
    public final InstanceProvider videoEventsProvider;
    public final ViewEventFactory viewEventListenerProvider;
    public final InstanceProvider impressionTimerProvider;
    public final SetProvider appEventHandlerSet;
    public final InstanceProvider appEventListenerProvider;
    public final InstanceProvider webViewProvider;
    public final InstanceProvider lifecycleObserverProvider;
    public final SetProvider adMetadataListenerSet;
    public final InstanceProvider adMetadataDispatcherProvider;
    public final InstanceProvider adControllerProvider;

    /**
     * Order matters: each factory is handed providers built on earlier lines, so a step can only
     * move below everything it reads.
     */
    public AdComponent(RootComponent root, SessionComponent session, adclient.RequestContext requestContext, ViewParams viewParams) {
        this.root = root;
        this.session = session;
        eventHub = new events.EventHub();
        this.requestContext = requestContext;
        this.viewParams = viewParams;
        lifecycle = new lifecycle.LifecycleModule();
        tracer = new trace.Tracer();
        this.responseProvider = new ResponseProvider(requestContext);
        // Combines the session provider, the response and root.sharedParams; eventBindingProvider
        // and eventListenerProvider both build on it.
        adEventsProvider = ProviderCache.cached(new AdEventsFactory(session.sessionProvider, this.responseProvider, root.sharedParams, 1));
        eventBindingProvider = ProviderCache.cached(new EventBindingFactory(eventHub, adEventsProvider, 1));
        clockProvider = ProviderCache.cached(new ClockFactory(root.timeSourceProvider, 1));
        responseStateProvider = ProviderCache.cached(new DispatcherFactory(this.responseProvider, 0));
        // The logger reads responseStateProvider, so that dispatcher factory is built just above
        // it; the logger runs on the default scheduler from timing.Schedulers.
        loggerProvider = ProviderCache.cached(new LoggerFactory(this.responseProvider, root.appInfo, responseStateProvider, timing.Schedulers.defaultScheduler));
        loggerListenerProvider = ProviderCache.cached(new ListenerEntryFactory(root.appContext, loggerProvider, 0));
        timestampProvider = ProviderCache.cached(new TimestampFactory(loggerProvider, clockProvider));
        // Impressions depend on the clock, logger listener and timestamp built just above, plus
        // root's handler and impression store; the impression listener, impression event,
        // impression timer and controller factories all receive this one provider.
        impressionProvider = ProviderCache.cached(new ImpressionFactory(clockProvider, loggerListenerProvider, root.handlerProvider, timestampProvider, root.impressionStoreProvider, 0));
        // The main executor from ExecutorHolders is handed to the listener-entry, renderer and
        // video factories below.
        ExecutorProvider executorProvider = executors.ExecutorHolders.mainExecutor;
        impressionListenerProvider = ProviderCache.cached(new ImpressionListenerFactory(impressionProvider, executorProvider, responseStateProvider, 0));
        int capacity = SetProvider.defaultCapacity;
        // The first list passed to SetProvider gets eventBindingProvider; the second gets the
        // session's shared and per-session impression listeners, then impressionListenerProvider,
        // in that order.
        List impressionListeners = new ArrayList<>(1);
        List impressionListenerCollections = new ArrayList<>(3);
        impressionListenerCollections.add(session.sharedImpressionListeners);
        impressionListenerCollections.add(session.sessionImpressionListeners);
        impressionListeners.add(eventBindingProvider);
        impressionListenerCollections.add(impressionListenerProvider);
        impressionListenerSet = new SetProvider(impressionListeners, impressionListenerCollections);
        impressionDispatcherProvider = ProviderCache.cached(new ImpressionDispatcherFactory(impressionListenerSet, 3));
        // One click tracker from SharedFactories.clickTracker backs the click, tracker, scheduled,
        // view, mute and load tracker providers below; newViewAd also reads it.
        clickTrackerProvider = ProviderCache.cached(SharedFactories.clickTracker);
        clickListenerProvider = ProviderCache.cached(new ClickListenerFactory(clickTrackerProvider, root.handlerProvider, 0));
        configurationProvider = new ConfigurationProvider(requestContext);
        adUnitProvider = new AdUnitProvider(requestContext);
        // Measurement combines root networking and the WebView cache with this ad's response, its
        // ad unit and the session flags.
        measurementProvider = ProviderCache.cached(new MeasurementFactory(root.networkProvider, root.webViewCacheProvider, this.responseProvider, adUnitProvider, session.sessionFlagsProvider));
        viewParamsProvider = new ViewParamsFactory(viewParams, 1);
        paramsAccessor = new params.ParamsAccessor(viewParams, 2);
        // The renderer gathers app context, handlers, configuration, response, session ad size and
        // format, measurement and view parameters; five wrappers below expose it to different
        // sets: listener, event, click, entry and mute factories.
        rendererProvider = ProviderCache.cached(new RendererFactory(root.appContext, root.handlerProvider, root.contextProvider, configurationProvider, this.responseProvider, session.adSizeProvider, measurementProvider, viewParamsProvider, paramsAccessor, root.flagsProvider, session.adFormatProvider, root.adParamsSource, session.sessionFlagsProvider));
        rendererListenerProvider = new RendererListenerFactory(rendererProvider);
        // Load listeners: session.loadListener, clickListenerProvider and rendererListenerProvider
        // go in the first list, and the session's shared and per-session load listeners go in the
        // second.
        List loadListeners = new ArrayList<>(3);
        List loadListenerCollections = new ArrayList<>(2);
        loadListeners.add(session.loadListener);
        loadListenerCollections.add(session.sharedLoadListeners);
        loadListenerCollections.add(session.sessionLoadListeners);
        loadListeners.add(clickListenerProvider);
        loadListeners.add(rendererListenerProvider);
        loadListenerSet = new SetProvider(loadListeners, loadListenerCollections);
        // This dispatcher is read twice more: by loadEventProvider and by the ad controller.
        loadListenerDispatcherProvider = ProviderCache.cached(new LoadListenerDispatcherFactory(loadListenerSet, 1));
        // videoProvider and videoControllerProvider are paired in four factories: video listener,
        // playback, lifecycle and the video event factory.
        videoProvider = ProviderCache.cached(new VideoFactory(root.appContext, root.videoCacheProvider, root.consentProvider, configurationProvider, this.responseProvider, root.networkProvider, 1));
        videoControllerProvider = ProviderCache.cached(new VideoControllerFactory(root.appContext, root.videoCacheProvider, configurationProvider, this.responseProvider, root.networkProvider, root.deviceSettingsProvider, session.requestIdProvider));
        videoListenerProvider = ProviderCache.cached(new VideoListenerFactory(videoProvider, executorProvider, videoControllerProvider, 0));
        trackerListenerProvider = ProviderCache.cached(new TrackerListenerFactory(clickTrackerProvider, this.root.handlerProvider, 0));
        rendererEventProvider = new RendererEventFactory(rendererProvider, executorProvider, 0);
        // Video listeners: the session's video and video-state listeners, then
        // videoListenerProvider, trackerListenerProvider and rendererEventProvider; the
        // collections are the session's shared and per-session video listeners.
        List videoListeners = new ArrayList<>(5);
        List videoListenerCollections = new ArrayList<>(2);
        videoListeners.add(this.session.videoListener);
        videoListeners.add(this.session.videoStateListener);
        videoListenerCollections.add(this.session.sharedVideoListeners);
        videoListenerCollections.add(this.session.sessionVideoListeners);
        videoListeners.add(videoListenerProvider);
        videoListeners.add(trackerListenerProvider);
        videoListeners.add(rendererEventProvider);
        videoListenerSet = new SetProvider(videoListeners, videoListenerCollections);
        // The video event dispatcher is passed only to the ad controller.
        videoEventDispatcherProvider = ProviderCache.cached(new VideoEventDispatcherFactory(videoListenerSet, 0));
        videoPlaybackProvider = ProviderCache.cached(new VideoPlaybackFactory(videoProvider, executorProvider, videoControllerProvider, 1));
        trackerEventProvider = ProviderCache.cached(new TrackerEventFactory(clickTrackerProvider, this.root.handlerProvider, 0));
        // scheduledEventProvider is the only entry of the first list of clickEventSet; the
        // session's click listeners form the second.
        scheduledEventProvider = ProviderCache.cached(new ScheduledEventFactory(clickTrackerProvider, this.root.handlerProvider, 1));
        List clickEvents = new ArrayList<>(1);
        List clickEventCollections = new ArrayList<>(1);
        clickEventCollections.add(this.session.clickListeners);
        clickEvents.add(scheduledEventProvider);
        clickEventSet = new SetProvider(clickEvents, clickEventCollections);
        // Wraps the click set with the response and is exposed twice: to ad listeners through
        // clickEventEntryProvider and to viewability listeners through clickListenerEntryProvider.
        clickEventProvider = ProviderCache.cached(new ClickEventFactory(clickEventSet, this.responseProvider, 0));
        clickEventEntryProvider = new ListenerEntryFactory(clickEventProvider, executorProvider, 1);
        rendererClickProvider = new RendererClickFactory(rendererProvider, executorProvider, 0);
        impressionEventProvider = ProviderCache.cached(new ImpressionEventFactory(impressionProvider, executorProvider, responseStateProvider, 0));
        // Ad listeners gather six entries (session ad and ad-state listeners, playback, tracker
        // events, click entries and renderer clicks) and three collections ending with
        // impressionEventProvider. The resulting dispatcher is returned by listenerDispatcher and
        // also feeds viewabilityProvider.
        List adListeners = new ArrayList<>(6);
        List adListenerCollections = new ArrayList<>(3);
        adListeners.add(this.session.adListener);
        adListeners.add(this.session.adStateListener);
        adListenerCollections.add(this.session.sharedAdListeners);
        adListenerCollections.add(this.session.sessionAdListeners);
        adListeners.add(videoPlaybackProvider);
        adListeners.add(trackerEventProvider);
        adListeners.add(clickEventEntryProvider);
        adListeners.add(rendererClickProvider);
        adListenerCollections.add(impressionEventProvider);
        adListenerSet = new SetProvider(adListeners, adListenerCollections);
        adListenerDispatcherProvider = ProviderCache.cached(new AdListenerDispatcherFactory(adListenerSet, 0));
        // A second ScheduledEventFactory, this time over the response and the WebView cache, feeds
        // only the scheduled listener set.
        scheduledWebViewEventProvider = ProviderCache.cached(new ScheduledEventFactory(this.responseProvider, this.root.webViewCacheProvider, 2));
        scheduledListenerProvider = new ScheduledListenerFactory(scheduledWebViewEventProvider, executorProvider, 0);
        List scheduledListeners = new ArrayList<>(1);
        List scheduledListenerCollections = new ArrayList<>(1);
        scheduledListenerCollections.add(this.session.scheduledListeners);
        scheduledListeners.add(scheduledListenerProvider);
        scheduledListenerSet = new SetProvider(scheduledListeners, scheduledListenerCollections);
        scheduledListenerDispatcherProvider = ProviderCache.cached(new DispatcherFactory(scheduledListenerSet, 3));
        // View events from the click tracker are the only entry of the first list of the app event
        // set; its dispatcher goes to the ad controller.
        this.viewEventProvider = ProviderCache.cached(new ViewEventFactory(clickTrackerProvider, this.root.handlerProvider, 1));
        List appEventListeners = new ArrayList<>(1);
        List appEventListenerCollections = new ArrayList<>(1);
        appEventListenerCollections.add(this.session.appEventListeners);
        appEventListeners.add(this.viewEventProvider);
        this.appEventListenerSet = new SetProvider(appEventListeners, appEventListenerCollections);
        appEventDispatcherProvider = ProviderCache.cached(new AppEventDispatcherFactory(this.appEventListenerSet, 3));
        trackerClickProvider = ProviderCache.cached(new TrackerClickFactory(clickTrackerProvider, this.root.handlerProvider, 0));
        clickListenerEntryProvider = new ClickListenerEntryFactory(clickEventProvider, executorProvider, 0);
        // Viewability listeners: trackerClickProvider and clickListenerEntryProvider, plus the
        // session's viewability collection.
        List viewabilityListeners = new ArrayList<>(2);
        List viewabilityListenerCollections = new ArrayList<>(1);
        viewabilityListenerCollections.add(this.session.viewabilityListeners);
        viewabilityListeners.add(trackerClickProvider);
        viewabilityListeners.add(clickListenerEntryProvider);
        viewabilityListenerSet = new SetProvider(viewabilityListeners, viewabilityListenerCollections);
        this.viewabilityDispatcherProvider = ProviderCache.cached(new DispatcherFactory(viewabilityListenerSet, 1));
        // Depends on the ad listener dispatcher, so it must follow it. Its output is wrapped
        // twice: as an ad event collection and as an app event handler collection.
        this.viewabilityProvider = ProviderCache.cached(new ViewabilityFactory(this.responseProvider, adListenerDispatcherProvider, this.viewabilityDispatcherProvider, 0));
        this.viewabilityListenerProvider = new ViewabilityListenerFactory(viewParams, this.viewabilityProvider, 0);
        eventListenerProvider = ProviderCache.cached(new EventListenerFactory(eventHub, adEventsProvider, 0));
        rendererEntryProvider = new ListenerEntryFactory(rendererProvider, executorProvider, 2);
        // Ad event listeners: four session listeners, then eventListenerProvider and
        // rendererEntryProvider. The collections are three session lists plus
        // viewabilityListenerProvider; in both lists the session entries are added before the
        // local ones.
        List adEventListeners = new ArrayList<>(6);
        List adEventListenerCollections = new ArrayList<>(4);
        adEventListeners.add(this.session.adEventListener);
        adEventListeners.add(this.session.adClickListener);
        adEventListeners.add(this.session.adImpressionListener);
        adEventListenerCollections.add(this.session.sharedAdEventListeners);
        adEventListenerCollections.add(this.session.sessionAdEventListeners);
        adEventListenerCollections.add(this.session.pendingAdEventListeners);
        adEventListeners.add(this.session.adCloseListener);
        adEventListenerCollections.add(this.viewabilityListenerProvider);
        adEventListeners.add(eventListenerProvider);
        adEventListeners.add(rendererEntryProvider);
        adEventListenerSet = new SetProvider(adEventListeners, adEventListenerCollections);
        adEventDispatcherProvider = ProviderCache.cached(new AdEventDispatcherFactory(adEventListenerSet, 1));
        // Load events reach loadListenerDispatcherProvider through loadEventProvider, and
        // loadEventListenerProvider joins that provider to eventHub.
        loadEventProvider = ProviderCache.cached(new LoadEventFactory(loadListenerDispatcherProvider, 0));
        loadEventListenerProvider = new LoadEventListenerFactory(eventHub, loadEventProvider, 1);
        trackerLoadProvider = ProviderCache.cached(new TrackerLoadFactory(clickTrackerProvider, this.root.handlerProvider, 0));
        List loadEventListeners = new ArrayList<>(2);
        List loadEventListenerCollections = new ArrayList<>(1);
        loadEventListenerCollections.add(this.session.loadEventListeners);
        loadEventListeners.add(loadEventListenerProvider);
        loadEventListeners.add(trackerLoadProvider);
        loadEventListenerSet = new SetProvider(loadEventListeners, loadEventListenerCollections);
        loadDispatcherProvider = ProviderCache.cached(new LoadDispatcherFactory(loadEventListenerSet, 1));
        // Reward listeners come only from the session collection; the first list is empty and
        // immutable.
        List rewardListeners = Collections.emptyList();
        List rewardListenerCollections = new ArrayList<>(1);
        rewardListenerCollections.add(this.session.rewardListeners);
        rewardListenerSet = new SetProvider(rewardListeners, rewardListenerCollections);
        rewardDispatcherProvider = ProviderCache.cached(new RewardDispatcherFactory(rewardListenerSet));
        videoLifecycleProvider = ProviderCache.cached(new VideoLifecycleFactory(videoProvider, executorProvider, videoControllerProvider, 1));
        // The video lifecycle set is the opposite case: one provider in the first list and an
        // empty, immutable second list.
        List videoLifecycleListeners = new ArrayList<>(1);
        List videoLifecycleCollections = Collections.emptyList();
        videoLifecycleListeners.add(videoLifecycleProvider);
        videoLifecycleSet = new SetProvider(videoLifecycleListeners, videoLifecycleCollections);
        videoLifecycleDispatcherProvider = ProviderCache.cached(new VideoLifecycleDispatcherFactory(videoLifecycleSet, 0));
        trackerMuteProvider = ProviderCache.cached(new TrackerMuteFactory(clickTrackerProvider, this.root.handlerProvider, 3));
        rendererMuteProvider = new RendererMuteFactory(rendererProvider, executorProvider, 0);
        List muteListeners = new ArrayList<>(2);
        List muteListenerCollections = new ArrayList<>(1);
        muteListenerCollections.add(this.session.muteListeners);
        muteListeners.add(trackerMuteProvider);
        muteListeners.add(rendererMuteProvider);
        muteListenerSet = new SetProvider(muteListeners, muteListenerCollections);
        // Unlike most dispatchers here, the mute dispatcher factory is not wrapped in
        // ProviderCache.cached, and it only reaches videoEventsProvider.
        muteDispatcherProvider = new MuteDispatcherFactory(muteListenerSet);
        // The same AdEventsFactory class used for adEventsProvider is built here from video
        // arguments instead.
        videoEventProvider = ProviderCache.cached(new AdEventsFactory(videoProvider, executorProvider, videoControllerProvider, 0));
        List videoEvents = new ArrayList<>(1);
        List videoEventCollections = Collections.emptyList();
        videoEvents.add(videoEventProvider);
        videoEventSet = new SetProvider(videoEvents, videoEventCollections);
        videoEventsProvider = ProviderCache.cached(new VideoEventsFactory(muteDispatcherProvider, videoEventSet, executorProvider, this.root.contextProvider, 1));
        // viewEventListenerProvider and impressionTimerProvider become collections of the app
        // event handler set after the session's handlers; that set's first list is empty.
        viewEventListenerProvider = new ViewEventFactory(viewParams, this.viewabilityProvider);
        impressionTimerProvider = ProviderCache.cached(new ImpressionTimerFactory(impressionProvider, responseStateProvider));
        List appEventHandlers = Collections.emptyList();
        List appEventHandlerCollections = new ArrayList<>(3);
        appEventHandlerCollections.add(this.session.appEventHandlers);
        appEventHandlerCollections.add(viewEventListenerProvider);
        appEventHandlerCollections.add(impressionTimerProvider);
        appEventHandlerSet = new SetProvider(appEventHandlers, appEventHandlerCollections);
        // Joins the session provider with the handler set and the response, and is passed to the
        // ad controller.
        appEventListenerProvider = ProviderCache.cached(new AppEventListenerFactory(this.session.sessionProvider, appEventHandlerSet, this.responseProvider, 1));
        // The WebView provider is handed to both the lifecycle observer and the ad controller, so
        // both receive the same provider.
        webViewProvider = ProviderCache.cached(new WebViewFactory(this.session.sessionProvider, this.root.appInfo, this.responseProvider, this.root.valueSupplier));
        lifecycleObserverProvider = ProviderCache.cached(new LifecycleObserverFactory(lifecycle, this.session.sessionProvider, webViewProvider));
        List adMetadataListeners = Collections.emptyList();
        List adMetadataListenerCollections = new ArrayList<>(1);
        adMetadataListenerCollections.add(this.session.adMetadataListeners);
        adMetadataListenerSet = new SetProvider(adMetadataListeners, adMetadataListenerCollections);
        adMetadataDispatcherProvider = ProviderCache.cached(new DispatcherFactory(adMetadataListenerSet, 2));
        // Built last because it reads seventeen providers from all three scopes: video events,
        // load listeners and load dispatch, app events, impressions, lifecycle, WebView, metadata
        // dispatch and root services.
        adControllerProvider = ProviderCache.cached(new AdControllerFactory(videoEventDispatcherProvider, loadListenerDispatcherProvider, this.session.adOverlayProvider, loadDispatcherProvider, this.session.videoOptionsProvider, this.root.handlerProvider, appEventListenerProvider, impressionProvider, lifecycleObserverProvider, webViewProvider, this.root.flagsProvider, adMetadataDispatcherProvider, this.root.networkProvider, this.root.webViewCacheProvider, this.root.consentProvider, this.root.deviceSettingsProvider, appEventDispatcherProvider));
    }

    @Override
    public final ViewAd newViewAd() {
        // requireNonNull fails fast with a NullPointerException when the request context has no
        // configuration yet; the response is checked the same way.
        AdConfiguration configuration = (AdConfiguration) this.requestContext.configuration;
        java.util.Objects.requireNonNull(configuration);
        AdResponse response = (AdResponse) this.requestContext.response;
        java.util.Objects.requireNonNull(response);
        // The impression and ad-event dispatchers come from the sets assembled in the constructor.
        ImpressionDispatcher impressionDispatcher = (ImpressionDispatcher) this.impressionDispatcherProvider.get();
        AdEventDispatcher adEventDispatcher = (AdEventDispatcher) this.adEventDispatcherProvider.get();
        AdFormatInfo format = this.session.settings.adFormat;
        // The response is read and null-checked again for RequestSignals, together with the ad
        // unit id, the session's signal collector, the response info and the user agent.
        AdResponse signalsResponse = (AdResponse) this.requestContext.response;
        java.util.Objects.requireNonNull(signalsResponse);
        RequestSignals requestSignals = new RequestSignals(signalsResponse, this.requestContext.adUnitId, (SignalCollector) this.session.signalCollectorProvider.get(), this.requestContext.responseInfo(), (String) this.session.userAgentProvider.get());
        ClickTracker clickTracker = (ClickTracker) this.clickTrackerProvider.get();

        int size = FrozenList.defaultSize;
        // Signals list: the session's base signals, followed by one ScheduledSignal on the session
        // scheduler and the shared TaskExecutor; the list is frozen before SignalSource receives
        // it.
        FrozenListBuilder signalsBuilder = new FrozenListBuilder(2);
        signalsBuilder.addAll(this.session.settings.baseSignals);
        TaskScheduler scheduler = (TaskScheduler) this.session.schedulerProvider.get();
        TaskExecutor taskExecutor = TaskExecutors.shared;
        java.util.Objects.requireNonNull(taskExecutor);
        signalsBuilder.add(new ScheduledSignal(scheduler, taskExecutor));
        SignalSource signalSource = new SignalSource(signalsBuilder.build());
        AdLoadContext loadContext = new AdLoadContext(configuration, response, impressionDispatcher, adEventDispatcher, format, requestSignals, clickTracker, signalSource);
        ViewParams params = this.viewParams;
        // Consent uses the root consent manager, a freshly read configuration and root device
        // settings; ViewAd also gets the view, host, slot, index and the enabled and visible flags
        // from viewParams.
        ConsentManager consentManager = (ConsentManager) this.root.consentProvider.get();
        AdConfiguration consentConfiguration = (AdConfiguration) this.requestContext.configuration;
        java.util.Objects.requireNonNull(consentConfiguration);
        DeviceSettings deviceSettings = (DeviceSettings) this.root.deviceSettingsProvider.get();
        return new ViewAd(loadContext, params.view,
                params.adHost, params.slot, params.viewIndex, params.enabled, params.visible,
                new ConsentChecker(consentManager,
                        consentConfiguration,
                        deviceSettings));
    }

    /**
     * Each call returns what adListenerDispatcherProvider yields for adListenerSet.
     */
    @Override
    public final AdListenerDispatcher listenerDispatcher() {
        return (AdListenerDispatcher) this.adListenerDispatcherProvider.get();
    }

    /**
     * Returns the controller assembled at the end of the constructor.
     */
    @Override
    public final AdController adController() {
        return (AdController) this.adControllerProvider.get();
    }
}
