/*
 * Builds the object graph for one ad. The constructor wires factories into providers wrapped by
 * Providers.cached and into ListPair groups, each of which joins single listener providers with
 * listener-set providers and feeds one emitter factory. Later fields are built from earlier ones,
 * so the order of assignments is a dependency order. The public methods resolve these providers to
 * build event sets, the presenter and the loaded emitter. loadedEmitter and presenter each build a
 * fresh object on every call and read the host and view arguments when they are called.
 */
package ads.ui;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import java.util.Objects;
import client.ViewArgs;
import dispatch.Dispatcher;
import executors.ExecutorHolder;
import store.Registry;
import util.ListenerSets;

public final class AdsComponent extends ComponentBase {
    public final AdSpec adSpec;
    public final RequestInputs inputs;
    public final Dispatcher dispatcher;
    public final ListenerSets compatStyles;
    public final AdHost host;
    public final ViewArgs viewArgs;
    public final lifecycle.LifecycleModule lifecycle;
    public final Registry registry;
    public final RequestInfoFactory dataSource;
    public final Provider contextProvider;
    public final Provider windowProvider;
    public final Provider handlerProvider;
    public final Provider sessionProvider;
    public final Provider executorProvider;
    public final Provider clockProvider;
    public final Provider schedulerProvider;
    public final Provider bannerProvider;
    public final Provider configProvider;
    public final HostListenerFactory eventBridge;
    public final ListenerAdapter eventSink;
    public final DispatchFactory eventHandler;
    /**
     * Listener group for conversions. The first list holds single providers and the second holds
     * the set providers.
     */
    public final ListPair listPairMain;
    public final Provider conversionEmitterProvider;
    public final Provider stateTrackerProvider;
    public final Provider stateListenerProvider;
    public final FormatInfoFactory formatInfo;
    public final AdUnitIdFactory adUnitId;
    public final Provider adUnitResolverProvider;
    public final HostViewFactory hostView;
    public final Provider adControllerProvider;
    public final ControllerListenerFactory controllerListener;
    public final ListPair clickListeners;
    public final Provider clickEmitterProvider;
    public final Provider responseParserProvider;
    public final Provider responseLoaderProvider;
    public final Provider responseListenerProvider;
    public final Provider stateImpressionProvider;
    public final ControllerImpressionFactory controllerImpression;
    public final ListPair impressionListeners;
    public final Provider impressionEmitterProvider;
    public final Provider hostEventProvider;
    public final HostEventListenerFactory hostEventListener;
    public final Provider responseEventProvider;
    public final Provider stateEventProvider;
    public final Provider stateSignalProvider;
    public final ListPair signalListeners;
    public final Provider signalHubProvider;
    public final PairFactory hubPair;
    public final ControllerEventFactory controllerEvent;
    public final Provider lifecycleEventProvider;
    public final ListPair adEventListeners;
    public final Provider adEventEmitterProvider;
    public final Provider signalStateProvider;
    public final SignalListenerFactory signalListener;
    public final ListPair metadataListeners;
    public final Provider metadataEmitterProvider;
    public final Provider stateVideoProvider;
    public final ListPair videoListeners;
    public final Provider videoEmitterProvider;
    public final Provider stateRouterProvider;
    public final HubListenerFactory hubListener;
    public final ListPair routerListeners;
    public final Provider routerGroupProvider;
    public final Provider eventRouterProvider;
    public final Provider dispatchListenerProvider;
    public final Provider clickListenerProvider;
    public final DispatchFactory clickEventHandler;
    public final Provider stateClosedProvider;
    public final ListPair closedListeners;
    public final Provider closedEmitterProvider;
    public final ListPair appEventListeners;
    public final Provider appEventEmitterProvider;
    public final Provider manualImpressionListenerProvider;
    public final ListPair manualImpressionListeners;
    public final Provider manualImpressionEmitterProvider;
    public final Provider stateFailureProvider;
    public final ControllerFailureFactory controllerFailure;
    public final ListPair failureListeners;
    public final FailureSetFactory failureSet;
    public final Provider responseFailureProvider;
    public final ListPair responseFailureListeners;
    public final Provider failureEmitterProvider;
    public final HostRouterFactory hostRouter;
    public final HostEventRelayFactory hostEventRelay;
    public final RequestEventFactory requestEvent;
    public final PairFactory controllerPair;
    public final ListPair loadedListeners;
    public final HostListenerSetFactory hostListenerSet;
    public final RequestParamsFactory requestParams;
    public final RequestSignalsFactory requestSignals;
    public final ListPair signalEmitterListeners;
    public final SignalEmitterFactory signalEmitter;
    public final LoaderFactory loader;
    public final HostFormatFactory hostFormat;
    public final HostStateFactory hostState;
    /**
     * The renderer needs a render-task provider, and that task is built from an adapter over the
     * renderer itself. This delegate lets the renderer be built first and gets its target
     * afterwards.
     */
    public final DelegatingProvider rendererDelegate;
    public final RendererFactory renderer;
    public final RendererAdapterFactory rendererAdapter;
    public final HostRouterListenerFactory hostRouterListener;
    public final ContextFlagsFactory contextFlags;
    public final Provider contextFlagsProvider;
    public final HostFlagsFactory hostFlags;
    public final Provider lifecycleSessionProvider;
    public final ListPair viewListeners;
    public final Provider viewEmitterProvider;
    public final Provider viewTrackerProvider;
    public final Provider lifecycleViewProvider;
    public final HostBoundFactory visibility;
    public final ListPair visibilityListeners;
    public final Provider visibilityGroupProvider;
    public final Provider eventHubProvider;

    /**
     * Each field used here must already be assigned when it is read, or the factory gets null. To
     * move a line, keep it below every field it reads.
     */
    public AdsComponent(AdSpec adSpec, RequestInputs inputs, ViewArgs viewArgs, AdHost host) {
        this.adSpec = adSpec;
        this.inputs = inputs;
        // This single dispatcher is shared by windowProvider, dispatchListenerProvider and
        // clickEventHandler, so all three work on the same instance.
        this.dispatcher = new Dispatcher();
        this.compatStyles = new ListenerSets();
        this.host = host;
        this.viewArgs = viewArgs;
        this.lifecycle = new lifecycle.LifecycleModule();
        this.registry = new Registry();
        this.dataSource = new RequestInfoFactory(viewArgs);
        this.contextProvider = Providers.cached(new AdapterFactory(inputs.context, dataSource, adSpec.params, 1));
        this.windowProvider = Providers.cached(new HostBoundFactory(dispatcher, contextProvider, 1));
        this.handlerProvider = Providers.cached(new ServiceFactory(adSpec.applicationRef, 1));
        this.sessionProvider = Providers.cached(new GroupFactory(dataSource, 0));
        this.executorProvider = Providers.cached(new SessionFactory(dataSource, adSpec.timeSource, sessionProvider, DefaultProviders.EVENT_TIME));
        this.clockProvider = Providers.cached(new PairFactory(adSpec.appContext, executorProvider, 0));
        this.schedulerProvider = Providers.cached(new TrackerFactory(executorProvider, handlerProvider));
        this.bannerProvider = Providers.cached(new LifecycleFactory(handlerProvider, clockProvider, adSpec.executor, schedulerProvider, adSpec.scheduler, 0));
        // This one background executor is handed to most of the listener and pair factories below.
        ExecutorProvider backgroundExecutor = ExecutorHolder.BACKGROUND;
        this.configProvider = Providers.cached(new LifecycleListenerFactory(bannerProvider, backgroundExecutor, sessionProvider, 0));
        this.eventBridge = new HostListenerFactory(host);
        this.eventSink = new ListenerAdapter(eventBridge);
        this.eventHandler = new DispatchFactory(compatStyles, eventSink, 3);
        int capacity = ListPair.DEFAULT_CAPACITY;
        // The initial capacities match what is added: 2 single providers (windowProvider and
        // eventHandler) and 3 set providers (the two input sets and configProvider).
        ArrayList conversionProviders = new ArrayList(2);
        ArrayList conversionSetProviders = new ArrayList(3);
        conversionSetProviders.add(inputs.conversionListenerSet);
        conversionSetProviders.add(inputs.sharedConversionListenerSet);
        conversionProviders.add(this.windowProvider);
        conversionSetProviders.add(this.configProvider);
        conversionProviders.add(this.eventHandler);
        this.listPairMain = new ListPair(conversionProviders, conversionSetProviders);
        this.conversionEmitterProvider = Providers.cached(new ConversionEmitterFactory(listPairMain, 3));
        // One tracker provider is passed to every state* factory below, so they all draw from the
        // same provider object.
        this.stateTrackerProvider = Providers.cached(StateTrackers.FACTORY);
        this.stateListenerProvider = Providers.cached(new StateListenerFactory(stateTrackerProvider, adSpec.executor, 0));
        this.formatInfo = new FormatInfoFactory(viewArgs);
        this.adUnitId = new AdUnitIdFactory(viewArgs);
        this.adUnitResolverProvider = Providers.cached(new AdUnitResolverFactory(adSpec.networkConfig, adSpec.storage, dataSource, adUnitId, inputs.adUnitConfig));
        this.hostView = new HostViewFactory(host);
        // The controller provider is reused by the controller listener, impression, event, failure
        // and pair factories, and again in loadedEmitter.
        this.adControllerProvider = Providers.cached(new AdControllerFactory(adSpec.appContext, adSpec.executor, adSpec.handler, formatInfo, dataSource, inputs.controllerConfig,
            adUnitResolverProvider, hostView, eventBridge, adSpec.uiThread, inputs.controllerOptions, adSpec.flags, inputs.adUnitConfig));
        this.controllerListener = new ControllerListenerFactory(adControllerProvider);
        // The click group has 3 single providers (the input click listener, the state listener and
        // the controller listener) and 2 set providers (the two input click sets).
        ArrayList clickProviders = new ArrayList(3);
        ArrayList clickSetProviders = new ArrayList(2);
        clickProviders.add(this.inputs.clickListener);
        clickSetProviders.add(this.inputs.clickListenerSet);
        clickSetProviders.add(this.inputs.sharedClickListenerSet);
        clickProviders.add(this.stateListenerProvider);
        clickProviders.add(controllerListener);
        this.clickListeners = new ListPair(clickProviders, clickSetProviders);
        this.clickEmitterProvider = Providers.cached(new ClickEmitterFactory(clickListeners, 1));
        this.responseParserProvider = Providers.cached(new ResponseParserFactory(adSpec.appContext, adSpec.requestQueue, adSpec.cache, formatInfo, dataSource, adSpec.networkConfig, 1));
        this.responseLoaderProvider = Providers.cached(new ResponseLoaderFactory(adSpec.appContext, adSpec.requestQueue, formatInfo, dataSource, adSpec.networkConfig, adSpec.transport, inputs.responseConfig));
        this.responseListenerProvider = Providers.cached(new ResponseListenerFactory(responseParserProvider, backgroundExecutor, responseLoaderProvider, 0));
        this.stateImpressionProvider = Providers.cached(new StateImpressionFactory(stateTrackerProvider, adSpec.executor, 0));
        this.controllerImpression = new ControllerImpressionFactory(adControllerProvider, backgroundExecutor, 0);
        // The impression group has 5 single providers, two from the inputs and three built here,
        // plus 2 input set providers.
        ArrayList impressionProviders = new ArrayList(5);
        ArrayList impressionSetProviders = new ArrayList(2);
        impressionProviders.add(this.inputs.impressionListener);
        impressionProviders.add(this.inputs.extraImpressionListener);
        impressionSetProviders.add(this.inputs.impressionListenerSet);
        impressionSetProviders.add(this.inputs.sharedImpressionListenerSet);
        impressionProviders.add(this.responseListenerProvider);
        impressionProviders.add(this.stateImpressionProvider);
        impressionProviders.add(this.controllerImpression);
        this.impressionListeners = new ListPair(impressionProviders, impressionSetProviders);
        this.impressionEmitterProvider = Providers.cached(new ImpressionEmitterFactory(impressionListeners, 0));
        this.hostEventProvider = Providers.cached(new HostEventFactory(adSpec.appContext, eventBridge, dataSource, adSpec.timeSource, 0));
        this.hostEventListener = new HostEventListenerFactory(host, hostEventProvider, 0);
        this.responseEventProvider = Providers.cached(new ResponseEventFactory(responseParserProvider, backgroundExecutor, responseLoaderProvider, 1));
        this.stateEventProvider = Providers.cached(new StateEventFactory(stateTrackerProvider, adSpec.executor, 0));
        this.stateSignalProvider = Providers.cached(new StateSignalFactory(stateTrackerProvider, adSpec.executor, 1));
        // Signals have one state provider plus the input signal set. The resulting hub is also
        // reached through hubPair and hubListener.
        ArrayList signalProviders = new ArrayList(1);
        ArrayList signalSetProviders = new ArrayList(1);
        signalSetProviders.add(this.inputs.signalListenerSet);
        signalProviders.add(this.stateSignalProvider);
        this.signalListeners = new ListPair(signalProviders, signalSetProviders);
        this.signalHubProvider = Providers.cached(new SignalHubFactory(signalListeners, dataSource, 0));
        // This pairs the signal hub with the background executor, so the ad-event group below also
        // reaches the hub.
        this.hubPair = new PairFactory(signalHubProvider, backgroundExecutor, 1);
        this.controllerEvent = new ControllerEventFactory(adControllerProvider, backgroundExecutor, 0);
        this.lifecycleEventProvider = Providers.cached(new LifecycleEventFactory(bannerProvider, backgroundExecutor, sessionProvider, 0));
        // The ad-event group has 7 single providers and 3 set providers. lifecycleEventProvider,
        // built from bannerProvider and sessionProvider, is in the set list.
        ArrayList adEventProviders = new ArrayList(7);
        ArrayList adEventSetProviders = new ArrayList(3);
        adEventProviders.add(this.inputs.adEventListener);
        adEventProviders.add(this.inputs.extraAdEventListener);
        adEventSetProviders.add(this.inputs.adEventListenerSet);
        adEventSetProviders.add(this.inputs.sharedAdEventListenerSet);
        adEventProviders.add(this.hostEventListener);
        adEventProviders.add(this.responseEventProvider);
        adEventProviders.add(this.stateEventProvider);
        adEventProviders.add(this.hubPair);
        adEventProviders.add(this.controllerEvent);
        adEventSetProviders.add(this.lifecycleEventProvider);
        this.adEventListeners = new ListPair(adEventProviders, adEventSetProviders);
        this.adEventEmitterProvider = Providers.cached(new AdEventEmitterFactory(adEventListeners, 0));
        // This is a second StateSignalFactory, built from dataSource and storage rather than from
        // the tracker and executor used for stateSignalProvider.
        this.signalStateProvider = Providers.cached(new StateSignalFactory(dataSource, adSpec.storage, 2));
        this.signalListener = new SignalListenerFactory(this.signalStateProvider, backgroundExecutor, 0);
        ArrayList metadataProviders = new ArrayList(1);
        ArrayList metadataSetProviders = new ArrayList(1);
        metadataSetProviders.add(this.inputs.metadataListenerSet);
        metadataProviders.add(this.signalListener);
        this.metadataListeners = new ListPair(metadataProviders, metadataSetProviders);
        // The metadata emitter is read by the renderer and by presenter and basicEventSet.
        this.metadataEmitterProvider = Providers.cached(new GroupFactory(metadataListeners, 3));
        this.stateVideoProvider = Providers.cached(new StateVideoFactory(stateTrackerProvider, adSpec.executor, 1));
        ArrayList videoProviders = new ArrayList(1);
        ArrayList videoSetProviders = new ArrayList(1);
        videoSetProviders.add(this.inputs.videoListenerSet);
        videoProviders.add(this.stateVideoProvider);
        this.videoListeners = new ListPair(videoProviders, videoSetProviders);
        this.videoEmitterProvider = Providers.cached(new EmitterFactory(this.videoListeners, 3));
        this.stateRouterProvider = Providers.cached(new StateRouterFactory(stateTrackerProvider, adSpec.executor, 0));
        this.hubListener = new HubListenerFactory(signalHubProvider, backgroundExecutor, 0);
        ArrayList routerProviders = new ArrayList(2);
        ArrayList routerSetProviders = new ArrayList(1);
        routerSetProviders.add(this.inputs.routerListenerSet);
        routerProviders.add(this.stateRouterProvider);
        routerProviders.add(this.hubListener);
        this.routerListeners = new ListPair(routerProviders, routerSetProviders);
        this.routerGroupProvider = Providers.cached(new GroupFactory(routerListeners, 1));
        // The event router combines the ad-event emitter with the router group. hostRouter,
        // hostRouterListener and loadedEmitter each use it.
        this.eventRouterProvider = Providers.cached(new EventRouterFactory(dataSource, this.adEventEmitterProvider, routerGroupProvider, 0));
        this.dispatchListenerProvider = Providers.cached(new DispatchListenerFactory(dispatcher, contextProvider, 0));
        this.clickListenerProvider = Providers.cached(new ClickListenerFactory(clickEmitterProvider, 0));
        // clickEventHandler goes into the closed group, so closed listeners include the
        // click-listener path through the shared dispatcher.
        this.clickEventHandler = new DispatchFactory(dispatcher, clickListenerProvider, 1);
        this.stateClosedProvider = Providers.cached(new StateClosedFactory(stateTrackerProvider, adSpec.executor, 0));
        ArrayList closedProviders = new ArrayList(2);
        ArrayList closedSetProviders = new ArrayList(1);
        closedSetProviders.add(this.inputs.closedListenerSet);
        closedProviders.add(this.clickEventHandler);
        closedProviders.add(this.stateClosedProvider);
        this.closedListeners = new ListPair(closedProviders, closedSetProviders);
        this.closedEmitterProvider = Providers.cached(new ClosedEmitterFactory(closedListeners, 1));
        // App events have no single providers; only the input app-event set feeds this group.
        List appEventProviders = Collections.emptyList();
        ArrayList appEventSetProviders = new ArrayList(1);
        appEventSetProviders.add(this.inputs.appEventListenerSet);
        this.appEventListeners = new ListPair(appEventProviders, appEventSetProviders);
        this.appEventEmitterProvider = Providers.cached(new AppEventEmitterFactory(appEventListeners));
        this.manualImpressionListenerProvider = Providers.cached(new ManualImpressionListenerFactory(responseParserProvider, backgroundExecutor, responseLoaderProvider, 1));
        ArrayList manualImpressionProviders = new ArrayList(1);
        // Manual impressions are the reverse case: one single provider and an empty set list.
        List manualImpressionSetProviders = Collections.emptyList();
        manualImpressionProviders.add(this.manualImpressionListenerProvider);
        this.manualImpressionListeners = new ListPair(manualImpressionProviders, manualImpressionSetProviders);
        this.manualImpressionEmitterProvider = Providers.cached(new ManualImpressionEmitterFactory(manualImpressionListeners, 0));
        this.stateFailureProvider = Providers.cached(new StateFailureFactory(stateTrackerProvider, adSpec.executor, 3));
        this.controllerFailure = new ControllerFailureFactory(adControllerProvider, backgroundExecutor, 0);
        ArrayList failureProviders = new ArrayList(2);
        ArrayList failureSetProviders = new ArrayList(1);
        failureSetProviders.add(this.inputs.failureListenerSet);
        failureProviders.add(this.stateFailureProvider);
        failureProviders.add(this.controllerFailure);
        this.failureListeners = new ListPair(failureProviders, failureSetProviders);
        // Failures are reported through two groups. failureSet wraps the state and controller
        // failure listeners, and responseFailureListeners holds the response failure adapter. Both
        // go to the failure emitter together with the background executor and the handler.
        this.failureSet = new FailureSetFactory(failureListeners);
        this.responseFailureProvider = Providers.cached(new AdapterFactory(responseParserProvider, backgroundExecutor, responseLoaderProvider, 0));
        ArrayList responseFailureProviders = new ArrayList(1);
        List responseFailureSetProviders = Collections.emptyList();
        responseFailureProviders.add(this.responseFailureProvider);
        this.responseFailureListeners = new ListPair(responseFailureProviders, responseFailureSetProviders);
        this.failureEmitterProvider = Providers.cached(new FailureEmitterFactory(failureSet, responseFailureListeners, backgroundExecutor, adSpec.handler, 1));
        this.hostRouter = new HostRouterFactory(host, eventRouterProvider, 0);
        this.hostEventRelay = new HostEventRelayFactory(host, hostEventProvider, 0);
        this.requestEvent = new RequestEventFactory(inputs.context, adSpec.timeSource, dataSource, inputs.requestFlags);
        this.controllerPair = new PairFactory(adControllerProvider, backgroundExecutor, 2);
        // The builder sizes match the calls below: 8 addProvider calls (three input listeners, the
        // presenter listener, hostEventRelay, requestEvent, dispatchListenerProvider and
        // controllerPair) and 4 addCollectionProvider calls (three input sets and hostRouter).
        SetBuilder loadedBuilder = new SetBuilder(8, 4);
        loadedBuilder.addProvider(this.inputs.loadedListener);
        loadedBuilder.addProvider(this.inputs.renderListener);
        loadedBuilder.addProvider(this.inputs.adapterListener);
        loadedBuilder.addCollectionProvider(this.inputs.loadedListenerSet);
        loadedBuilder.addCollectionProvider(this.inputs.renderListenerSet);
        loadedBuilder.addCollectionProvider(this.inputs.adapterListenerSet);
        loadedBuilder.addProvider(this.inputs.presenterListener);
        loadedBuilder.addCollectionProvider(this.hostRouter);
        loadedBuilder.addProvider(this.hostEventRelay);
        loadedBuilder.addProvider(this.requestEvent);
        loadedBuilder.addProvider(this.dispatchListenerProvider);
        loadedBuilder.addProvider(this.controllerPair);
        this.loadedListeners = loadedBuilder.build();
        // The loaded listeners reach the loader through this host-bound set factory, and the
        // loader in turn feeds the renderer.
        this.hostListenerSet = new HostListenerSetFactory(host, loadedListeners, 0);
        this.requestParams = new RequestParamsFactory(viewArgs);
        // Request signals combine the data source, request params, signal collector, ad unit id
        // and request id. presenter builds an equivalent RequestSignals by hand from the same
        // sources.
        this.requestSignals = new RequestSignalsFactory(dataSource, requestParams, inputs.signalCollector, adUnitId, inputs.requestId);
        ArrayList signalEmitterProviders = new ArrayList(1);
        ArrayList signalEmitterSetProviders = new ArrayList(1);
        signalEmitterSetProviders.add(this.inputs.signalEmitterListenerSet);
        signalEmitterProviders.add(this.inputs.signalEmitterListener);
        this.signalEmitterListeners = new ListPair(signalEmitterProviders, signalEmitterSetProviders);
        this.signalEmitter = new SignalEmitterFactory(signalEmitterListeners);
        this.loader = new LoaderFactory(formatInfo, dataSource, conversionEmitterProvider, hostListenerSet, inputs.signals, requestSignals, stateTrackerProvider, signalEmitter);
        this.hostFormat = new HostFormatFactory(host);
        this.hostState = new HostStateFactory(host);
        this.rendererDelegate = new DelegatingProvider();
        // The renderer gets the delegate before the delegate has a target. The delegate must not
        // be resolved until setDelegate below has run.
        this.renderer = new RendererFactory(loader, inputs.context, hostFormat, hostView, eventBridge, hostState, inputs.renderQueue, metadataEmitterProvider,
            this.rendererDelegate, adSpec.executor);
        this.rendererAdapter = new RendererAdapterFactory(this.renderer);
        // This closes the cycle: the render-task factory depends on the renderer adapter, which
        // wraps the renderer, which holds this delegate.
        DelegatingProvider.setDelegate(this.rendererDelegate, new RenderTaskFactory(inputs.context, inputs.renderConfig, inputs.requestFlags, rendererAdapter, 1));
        this.hostRouterListener = new HostRouterListenerFactory(host, eventRouterProvider, 1);
        this.contextFlags = new ContextFlagsFactory(adSpec.appContext, inputs.requestFlags);
        this.contextFlagsProvider = Providers.cached(new EmitterFactory(contextFlags, 1));
        this.hostFlags = new HostFlagsFactory(host, this.contextFlagsProvider, 0);
        this.lifecycleSessionProvider = Providers.cached(new LifecycleSessionFactory(bannerProvider, sessionProvider));
        // The view group has 1 single provider (hostFlags) and 3 set providers (the input view
        // set, hostRouterListener and lifecycleSessionProvider).
        ArrayList viewProviders = new ArrayList(1);
        ArrayList viewSetProviders = new ArrayList(3);
        viewSetProviders.add(this.inputs.viewListenerSet);
        viewSetProviders.add(this.hostRouterListener);
        viewProviders.add(this.hostFlags);
        viewSetProviders.add(this.lifecycleSessionProvider);
        this.viewListeners = new ListPair(viewProviders, viewSetProviders);
        this.viewEmitterProvider = Providers.cached(new ViewEmitterFactory(this.inputs.context, this.viewListeners, dataSource, 1));
        this.viewTrackerProvider = Providers.cached(new ViewTrackerFactory(this.inputs.context,
            this.adSpec.timeSource,
            dataSource, this.adSpec.viewability));
        this.lifecycleViewProvider = Providers.cached(new LifecycleViewFactory(lifecycle, this.inputs.context, viewTrackerProvider));
        // HostBoundFactory is used again here, bound to the host and the visibility source instead
        // of the dispatcher and context used for windowProvider.
        this.visibility = new HostBoundFactory(host, this.inputs.visibilitySource, 0);
        ArrayList visibilityProviders = new ArrayList(1);
        ArrayList visibilitySetProviders = new ArrayList(1);
        visibilitySetProviders.add(this.inputs.visibilityListenerSet);
        visibilityProviders.add(this.visibility);
        this.visibilityListeners = new ListPair(visibilityProviders, visibilitySetProviders);
        this.visibilityGroupProvider = Providers.cached(new GroupFactory(this.visibilityListeners, 2));
        // The event hub is assigned last because it draws on the impression, click, closed, view,
        // video and visibility emitters, the lifecycle and view trackers, and several adSpec
        // services.
        this.eventHubProvider = Providers.cached(new AdEventHubFactory(impressionEmitterProvider, clickEmitterProvider, this.inputs.hubConfig, closedEmitterProvider,
            this.inputs.rewardEmitter, this.adSpec.executor, this.viewEmitterProvider, bannerProvider, lifecycleViewProvider, viewTrackerProvider,
            this.adSpec.uiThread, visibilityGroupProvider, this.adSpec.networkConfig, this.adSpec.storage, this.adSpec.cache, this.adSpec.transport, this.videoEmitterProvider));
    }

    @Override
    public final AdEventSet adEventSet() {
        // Nine of the ten values come from the component's providers. loadedEmitter() builds a new
        // loaded emitter on every call.
        return new AdEventSet((ImpressionEmitter) impressionEmitterProvider.get(), (VideoEmitter) videoEmitterProvider.get(),
                (AdEventEmitter) adEventEmitterProvider.get(), (ClickEmitter) clickEmitterProvider.get(), loadedEmitter(),
                (RewardEmitter) inputs.rewardEmitter.get(), (ClosedEmitter) closedEmitterProvider.get(),
                (AppEventEmitter) appEventEmitterProvider.get(), (ManualImpressionEmitter) manualImpressionEmitterProvider.get(),
                (FailureEmitter) failureEmitterProvider.get());
    }

    @Override
    public final ShowEventSet showEventSet() {
        // The arguments and their order are the same as in adEventSet; only the result type
        // differs.
        return new ShowEventSet((ImpressionEmitter) impressionEmitterProvider.get(), (VideoEmitter) videoEmitterProvider.get(),
                (AdEventEmitter) adEventEmitterProvider.get(), (ClickEmitter) clickEmitterProvider.get(), loadedEmitter(),
                (RewardEmitter) inputs.rewardEmitter.get(), (ClosedEmitter) closedEmitterProvider.get(),
                (AppEventEmitter) appEventEmitterProvider.get(), (ManualImpressionEmitter) manualImpressionEmitterProvider.get(),
                (FailureEmitter) failureEmitterProvider.get());
    }

    @Override
    public final AdPresenter presenter() {
        // Every requireNonNull here throws NullPointerException if the view arguments, host or
        // services lack the value. The presenter cannot be built until the request info, format,
        // configuration, view, renderer and activity tracker are present.
        AdRequestInfo requestInfo = (AdRequestInfo) viewArgs.requestInfo;
        Objects.requireNonNull(requestInfo);
        AdFormatInfo adFormat = (AdFormatInfo) viewArgs.formatInfo;
        Objects.requireNonNull(adFormat);
        ConversionEmitter conversions = (ConversionEmitter) conversionEmitterProvider.get();
        LoadedEmitter loaded = loadedEmitter();
        AdSettings settings = inputs.module.settings;
        // The format is read a second time for the signals. It is the same field as adFormat,
        // checked again.
        AdFormatInfo signalsFormat = (AdFormatInfo) viewArgs.formatInfo;
        Objects.requireNonNull(signalsFormat);
        String unitId = viewArgs.adUnitId;
        SignalCollector signalCollector = (SignalCollector) inputs.signalCollector.get();
        AdRequestParams params = viewArgs.requestParams();
        String requestId = (String) inputs.requestId.get();
        RequestSignals signals = new RequestSignals(signalsFormat, unitId, signalCollector, params, requestId);
        AdStateTracker stateTracker = (AdStateTracker) stateTrackerProvider.get();
        // The logger set holds the module's extra listeners plus the event logger paired with the
        // default executor.
        SetCollector loggerListeners = new SetCollector(2);
        loggerListeners.addAll(inputs.module.extraListeners);
        EventLogger eventLogger = (EventLogger) inputs.eventLogger.get();
        AdExecutor defaultExecutor = AdExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor);
        loggerListeners.add(new ListenerPair(eventLogger, defaultExecutor));
        ListenerSet listenerSet = loggerListeners.build();
        ListenerSetHolder listenerSetHolder = new ListenerSetHolder(listenerSet);
        AdRequestContext requestContext = new AdRequestContext(requestInfo, adFormat, conversions, loaded, settings, signals, stateTracker, listenerSetHolder);
        Context context = (Context) inputs.context.get();
        AdConfiguration configuration = this.host.configuration;
        Objects.requireNonNull(configuration);
        View view = this.host.view;
        Objects.requireNonNull(view);
        AdHost currentHost = this.host;
        // The web view holder is passed on without a null check, unlike the other host values.
        AdWebViewHolder webViewHolder = currentHost.webViewHolder;
        AdRenderer adRenderer = currentHost.renderer;
        Objects.requireNonNull(adRenderer);
        ActivityTracker activityTracker = (ActivityTracker) inputs.services.activityTracker;
        Objects.requireNonNull(activityTracker);
        MetadataEmitter metadataEmitter = (MetadataEmitter) metadataEmitterProvider.get();
        // The presenter gets a lazy handle on the render-task delegate, which the constructor has
        // already pointed at the render-task factory.
        LazyValue rendererLazy = Providers.lazy(rendererDelegate);
        Executor executor = (Executor) adSpec.executor.get();
        return new DefaultAdPresenter(requestContext, context, configuration, view, webViewHolder, adRenderer, activityTracker, metadataEmitter, rendererLazy, executor);
    }

    @Override
    public final BasicEventSet basicEventSet() {
        // Five values are resolved for the basic set; the lifecycle comes from bannerProvider.
        ImpressionEmitter impressions = (ImpressionEmitter) impressionEmitterProvider.get();
        AdEventEmitter adEvents = (AdEventEmitter) adEventEmitterProvider.get();
        MetadataEmitter metadata = (MetadataEmitter) metadataEmitterProvider.get();
        ViewEmitter views = (ViewEmitter) viewEmitterProvider.get();
        AdLifecycle adLifecycle = (AdLifecycle) bannerProvider.get();
        return new BasicEventSet(impressions, adEvents, metadata, views, adLifecycle);
    }

    /**
     * Builds a new loaded emitter on every call. It resolves, at call time, the input listeners
     * also used for the constructor's loadedListeners, and adds the ad listener, the module's load
     * listeners, the router, the host event, a device listener, the dispatch listener and the
     * controller. Each added pair names the executor it runs on: the ad listener and controller
     * use DEFAULT, the router and device listener use MAIN, and the host event uses BACKGROUND.
     * The host turns the finished set into the emitter.
     */
    public final LoadedEmitter loadedEmitter() {
        AdHost currentHost = this.host;
        int capacity = ListenerSet.DEFAULT_CAPACITY;
        SetCollector listeners = new SetCollector(12);
        listeners.add((ListenerPair) inputs.loadedListener.get());
        listeners.add((ListenerPair) inputs.renderListener.get());
        listeners.add((ListenerPair) inputs.adapterListener.get());
        AdListener adListener = (AdListener) inputs.adListener.get();
        AdExecutor defaultExecutor = AdExecutors.DEFAULT;
        Objects.requireNonNull(defaultExecutor);
        Set adListenerSet = ListenerSets.pairSetOf(adListener, defaultExecutor);
        Objects.requireNonNull(adListenerSet);
        listeners.addAll(adListenerSet);
        listeners.addAll(inputs.module.loadListeners);
        Set emptySet = Collections.emptySet();
        Objects.requireNonNull(emptySet);
        listeners.addAll(emptySet);
        listeners.add((ListenerPair) inputs.presenterListener.get());
        EventRouter eventRouter = (EventRouter) eventRouterProvider.get();
        AdExecutor mainExecutor = AdExecutors.MAIN;
        Set routerSet = Collections.singleton(new ListenerPair(eventRouter, mainExecutor));
        Objects.requireNonNull(routerSet);
        listeners.addAll(routerSet);
        HostEvent hostEvent = (HostEvent) hostEventProvider.get();
        listeners.add(new ListenerPair(hostEvent, AdExecutors.BACKGROUND));
        Context context = (Context) inputs.context.get();
        Environment environment = (Environment) adSpec.app.environment;
        Objects.requireNonNull(environment);
        AdFormatInfo adFormat = (AdFormatInfo) viewArgs.formatInfo;
        Objects.requireNonNull(adFormat);
        DeviceInfo deviceInfo = inputs.device.info;
        Objects.requireNonNull(deviceInfo);
        listeners.add(new ListenerPair(new DeviceListener(context, environment, adFormat, deviceInfo), mainExecutor));
        listeners.add((ListenerPair) dispatchListenerProvider.get());
        AdController controller = (AdController) adControllerProvider.get();
        listeners.add(new ListenerPair(controller, defaultExecutor));
        // The host, not this component, decides how the collected listener set becomes an emitter.
        return currentHost.createLoadedEmitter(listeners.build());
    }

    @Override
    public final AdEventEmitter adEventEmitter() {
        return (AdEventEmitter) adEventEmitterProvider.get();
    }

    @Override
    public final ConversionEmitter conversionEmitter() {
        return (ConversionEmitter) conversionEmitterProvider.get();
    }

    @Override
    public final ViewEmitter viewEmitter() {
        return (ViewEmitter) viewEmitterProvider.get();
    }

    @Override
    public final AdEventHub eventHub() {
        return (AdEventHub) eventHubProvider.get();
    }
}
