/*
 * Wires an ad UI object graph and hands out state objects drawn from it. The constructor chains
 * many instance sources, bindings and listener groups from an AdSpec, an AdConfig, a
 * SessionRegistry and a ComponentModule, each built from ones assigned before it. Listener groups
 * are gathered into SourceSet objects, each made from a list of sources and a list of providers.
 * createHomeState and createSessionState read the same ten states, and createContext assembles a
 * ComponentContext from registry tables, fetched states and newly built entry sets. Each remaining
 * getter reads a single source and casts it.
 */
package ads.ui;

import android.content.Context;

import app.compat.CompatStyleables;
import config.SessionRegistry;
import defaults.DefaultBindings;
import state.ValueStore;
import support.SharedCache;
import support.SharedDefaults;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * All fields are final and set only in the constructor; sources are kept as fields so the state
 * methods below can read them after construction.
 */
public final class AppComponent extends BaseComponent {
  public final AdSpec adSpec;
  public final AdConfig adConfig;
  public final SharedCache sharedCache;
  public final CompatStyleables styleables;
  public final SessionRegistry registry;
  public final ComponentModule module;
  public final lifecycle.LifecycleModule lifecycleHolder;
  public final ValueStore store;
  public final RegistryBinding registryBinding;
  public final InstanceSource contextBindingSource;
  public final InstanceSource cacheBindingSource;
  public final InstanceSource baseBindingSource;
  public final InstanceSource audioListenerSource;
  public final InstanceSource volumeSource;
  public final InstanceSource fallbackSource;
  public final InstanceSource volumeListenerSource;
  public final InstanceSource audioPipelineSource;
  public final InstanceSource pipelineSource;
  public final ModuleBinding moduleBinding;
  public final ModuleWrapper moduleWrapper;
  public final StyleBindings styleBinding;
  public final SourceSet sessionListeners;
  public final InstanceSource sessionStateSource;
  public final InstanceSource collectorSource;
  public final InstanceSource collectorBindingSource;
  public final RegistryLookup registryLookup;
  public final RegistryAccess registryAccess;
  public final InstanceSource renderSource;
  public final ModuleBindings moduleBindings;
  public final InstanceSource adLoaderSource;
  public final LoaderBindings loaderBinding;
  public final InstanceSource requestBindingSource;
  public final InstanceSource requestSource;
  public final InstanceSource requestListenerSource;
  public final InstanceSource collectorListenerSource;
  public final InstanceSource pairSource;
  public final SourceSet setListeners;
  public final InstanceSource setBindingSource;
  public final FallbackBindings fallbackBinding;
  public final LoaderListenerBindings loaderListenerBinding;
  public final InstanceSource pipelineListenerSource;
  public final InstanceSource moduleTaskSource;
  public final TaskListenerFactory taskListenerFactory;
  public final SourceSet queueListeners;
  public final InstanceSource queueStateSource;
  public final InstanceSource queueSource;
  public final CollectorBindings collectorBinding;
  public final LayoutFactory layoutFactory;
  public final ModuleHandleFactory moduleHandleFactory;
  public final InstanceSource layoutTaskSource;
  public final PipelineBindings pipelineBinding;
  public final SourceSet listingListeners;
  public final InstanceSource listingStateSource;
  public final InstanceSource requestStateSource;
  public final InstanceSource collectorStateSource;
  public final LoaderStateBindings loaderStateBinding;
  public final SourceSet playerListeners;
  public final InstanceSource playerStateSource;
  public final InstanceSource registryPairSource;
  public final PlaybackListenerBindings playbackListenerBinding;
  public final SourceSet playbackListeners;
  public final InstanceSource playbackStateSource;
  public final InstanceSource overlayListenerSource;
  public final SourceSet overlayListeners;
  public final InstanceSource overlayStateSource;
  public final InstanceSource cacheListenerSource;
  public final FallbackBindings adLoaderFallback;
  public final TaskStateBindings taskStateBinding;
  public final ContextTaskFactory contextTaskFactory;
  public final SourceSet trackingListeners;
  public final InstanceSource trackingStateSource;
  public final InstanceSource metricsSource;
  public final StyleBindings metricsBinding;
  public final InstanceSource collectorMediaSource;
  public final InstanceSource pipelineStateSource;
  public final TaskMediaBindings taskMediaBinding;
  public final SourceSet mediaListeners;
  public final InstanceSource mediaStateSource;
  public final SourceSet consentListeners;
  public final InstanceSource consentStateSource;
  public final InstanceSource requestReportSource;
  public final QueueReportBindings queueReportBinding;
  public final SourceSet reportListeners;
  public final InstanceSource reportStateSource;
  public final InstanceSource collectorAdSource;
  public final LoaderAdBindings loaderAdBinding;
  public final CacheListenerBindings queueCacheBinding;
  public final InstanceSource settingsStateSource;
  public final LoaderBindings settingsBinding;
  public final SourceSet adListeners;
  public final AdSetFactory adSetFactory;
  public final InstanceSource requestAdSource;
  public final SourceSet requestAdListeners;
  public final InstanceSource adBundleSource;
  public final InstanceSource sessionBindingSource;
  public final TrackingBindings sessionTrackingBinding;
  public final LoaderAdBindings settingsAdBinding;
  public final SourceSet downloadListeners;
  public final InstanceSource downloadListingSource;
  public final InstanceSource downloadStateSource;
  public final InstanceSource pipelineEventSource;
  public final QueueEventFactory queueEventFactory;
  public final SourceSet pipelineListeners;
  public final InstanceSource pipelineContextSource;
  public final InstanceSource contextExecutorSource;
  public final InstanceSource lifecycleSource;
  public final ModuleSetBindings moduleSetBinding;
  public final SourceSet moduleListeners;
  public final InstanceSource moduleStateSource;
  public final InstanceSource analyticsStateSource;

  /**
   * The order of assignments is fixed by the inputs: Java rejects reading a final field by its
   * simple name before it is assigned, so each source may only take fields set above it, and
   * moving a line above one of its inputs stops compilation.
   */
  public AppComponent(
      AdSpec adSpec,
      AdConfig adConfig,
      SessionRegistry registry,
      ComponentModule module) {
    this.adSpec = adSpec;
    this.adConfig = adConfig;
    // The cache, styleables, lifecycle holder and value store are created here, so each
    // AppComponent has its own; the registry and module come from the caller.
    this.sharedCache = new SharedCache();
    this.styleables = new CompatStyleables();
    this.registry = registry;
    this.module = module;
    this.lifecycleHolder = new lifecycle.LifecycleModule();
    this.store = new ValueStore();
    // Wraps the registry once; this same registryBinding instance is passed to every later factory
    // that takes it, while registryLookup and registryAccess below wrap the same registry
    // separately.
    this.registryBinding = new RegistryBinding(registry);

    // Chains the app context source, the registry binding and the runtime source; the result feeds
    // both cacheBindingSource and cacheListenerSource, which pair it with sharedCache.
    this.contextBindingSource =
        CachedSource.wrap(
            new LinkedBindings(adConfig.contextSource, registryBinding, adSpec.runtimeSource, 1));
    this.cacheBindingSource =
        CachedSource.wrap(new CacheBindings(sharedCache, contextBindingSource, 1));
    this.baseBindingSource = CachedSource.wrap(new SourceBindings(adSpec.baseSource, 1));

    // The audio listener source is an input to volumeSource, pipelineSource,
    // pipelineListenerSource, pipelineStateSource and pipelineEventSource, so it is set before all
    // of them.
    this.audioListenerSource = CachedSource.wrap(new SharedStateBindings(registryBinding, 0));

    // Volume depends on the audio listener and the static SharedCache.handler; fallbackSource and
    // volumeListenerSource then build on volumeSource.
    this.volumeSource =
        CachedSource.wrap(
            new VolumeFactory(
                registryBinding, adSpec.executorBinding, audioListenerSource, SharedCache.handler));

    this.fallbackSource =
        CachedSource.wrap(new FallbackBindings(adSpec.executionContext, volumeSource, 0));

    this.volumeListenerSource =
        CachedSource.wrap(new VolumeListenerFactory(volumeSource, baseBindingSource));

    // The audio pipeline combines the base binding, the volume fallback, the volume listener and
    // the spec's config and state; pipelineSource, pipelineListenerSource, pipelineStateSource,
    // pipelineEventSource and analyticsStateSource all read it.
    this.audioPipelineSource =
        CachedSource.wrap(
            new AudioPipelineFactory(
                baseBindingSource,
                fallbackSource,
                adSpec.configSource,
                volumeListenerSource,
                adSpec.stateSource,
                0));

    // Read once from a static field, so every binding below that takes sharedBinding receives the
    // same object.
    SharedBinding sharedBinding = DefaultBindings.sharedBinding;
    this.pipelineSource =
        CachedSource.wrap(
            new PipelineBindings(audioPipelineSource, sharedBinding, audioListenerSource, 0));

    // The module is wrapped twice, moduleBinding then moduleWrapper, and styleBinding joins the
    // wrapper with the per-component styleables.
    this.moduleBinding = new ModuleBinding(module);
    this.moduleWrapper = new ModuleWrapper(moduleBinding);
    this.styleBinding = new StyleBindings(styleables, moduleWrapper, 3);

    // Reads the set class's static field before the first set is built; the value is not used.
    int marker = SourceSet.marker;

    // Each listener group is two lists handed to SourceSet, sources first and providers second.
    // Capacities match the final sizes, 2 and 3 here. Because adds to the two lists are
    // interleaved, only the order within each list matters: sessionSources ends as
    // cacheBindingSource then styleBinding.
    List sessionSources = new ArrayList<>(2);
    List sessionProviders = new ArrayList<>(3);
    sessionProviders.add(adConfig.sessionListener);
    sessionProviders.add(adConfig.sessionObserver);
    sessionSources.add(cacheBindingSource);
    sessionProviders.add(pipelineSource);
    sessionSources.add(styleBinding);
    this.sessionListeners = new SourceSet(sessionSources, sessionProviders);

    // Session state derives from the session listener group and later feeds sessionBindingSource
    // as well as createContext and getSessionState.
    this.sessionStateSource = CachedSource.wrap(new SetStateBindings(sessionListeners, 3));
    // One collector source from DefaultFactories is shared by seven wrappers, most paired with
    // adSpec.configSource, and is read directly in createContext.
    this.collectorSource = CachedSource.wrap(DefaultFactories.collector);
    this.collectorBindingSource =
        CachedSource.wrap(new CollectorBindings(collectorSource, adSpec.configSource, 0));

    // registryLookup and registryAccess are separate wrappers of the same registry; renderSource
    // takes registryAccess, while adLoaderSource and both request factories take registryLookup.
    this.registryLookup = new RegistryLookup(registry);

    this.registryAccess = new RegistryAccess(registry);

    // renderSource takes storage, cache, registry and settings inputs and is needed by
    // adLoaderSource.
    this.renderSource =
        CachedSource.wrap(
            new RenderFactory(
                adSpec.storageSource,
                adSpec.cacheSource,
                registryBinding,
                registryAccess,
                adConfig.settingsSource));

    this.moduleBindings = new ModuleBindings(module, 2);

    // The ad loader takes thirteen inputs, so renderSource and moduleBindings must be built first.
    // Its output feeds loaderBinding, loaderListenerBinding, loaderStateBinding, adLoaderFallback
    // and loaderAdBinding.
    this.adLoaderSource =
        CachedSource.wrap(
            new AdLoaderFactory(
                adSpec.executionContext,
                adSpec.configSource,
                adSpec.optionsSource,
                registryLookup,
                registryBinding,
                adConfig.loaderConfigSource,
                renderSource,
                moduleBindings,
                moduleBinding,
                adSpec.trackerSource,
                adConfig.loaderOptionsSource,
                adSpec.runtimeConfig,
                adConfig.settingsSource));

    this.loaderBinding = new LoaderBindings(adLoaderSource);
    // The request binding and requestSource below are always passed together, with sharedBinding
    // between them, in four later wrappers: the request listener, request state, request report
    // and request ad sources.
    this.requestBindingSource =
        CachedSource.wrap(
            new RequestBindings(
                adSpec.executionContext,
                adSpec.querySource,
                adSpec.networkSource,
                registryLookup,
                registryBinding,
                adSpec.storageSource,
                1));

    this.requestSource =
        CachedSource.wrap(
            new RequestFactory(
                adSpec.executionContext,
                adSpec.querySource,
                registryLookup,
                registryBinding,
                adSpec.storageSource,
                adSpec.preferenceSource,
                adConfig.requestConfigSource));

    this.requestListenerSource =
        CachedSource.wrap(
            new RequestListenerBindings(requestBindingSource, sharedBinding, requestSource, 1));

    this.collectorListenerSource =
        CachedSource.wrap(new CollectorListenerBindings(collectorSource, adSpec.configSource, 0));

    this.pairSource =
        CachedSource.wrap(new PairBindings(collectorSource, adSpec.configSource, 1));

    // A one-source, one-provider group made of the pair source and the config's set listener;
    // setBindingSource and fallbackBinding build on it.
    List setSources = new ArrayList<>(1);
    List setProviders = new ArrayList<>(1);
    setProviders.add(adConfig.setListener);
    setSources.add(pairSource);
    this.setListeners = new SourceSet(setSources, setProviders);
    this.setBindingSource =
        CachedSource.wrap(new SetBindings(setListeners, registryBinding, 0));
    // The FallbackBindings class is constructed three times with different inputs: the volume, set
    // binding and ad loader sources.
    this.fallbackBinding = new FallbackBindings(setBindingSource, sharedBinding, 1);

    this.loaderListenerBinding = new LoaderListenerBindings(adLoaderSource, sharedBinding, 0);

    this.pipelineListenerSource =
        CachedSource.wrap(
            new PipelineListenerBindings(
                audioPipelineSource, sharedBinding, audioListenerSource, 0));

    // Read once from a static field and shared by moduleTaskSource and layoutTaskSource.
    DefaultsHandler defaultsHandler = SharedDefaults.handler;
    this.moduleTaskSource =
        CachedSource.wrap(
            new ModuleTaskFactory(
                adSpec.executionContext,
                moduleBinding,
                registryBinding,
                adSpec.executorBinding,
                defaultsHandler));

    // moduleTaskSource also feeds taskStateBinding and taskMediaBinding, each pairing it with the
    // module.
    this.taskListenerFactory = new TaskListenerFactory(module, moduleTaskSource);

    // Queue group: capacities 7 and 3 equal the final counts. The sources end as the two config
    // entries, then the request listener, collector listener, fallback binding, loader listener
    // and task listener. The providers end as the watcher, the hook and the pipeline listener.
    List queueSources = new ArrayList<>(7);
    List queueProviders = new ArrayList<>(3);
    queueSources.add(adConfig.queueListener);
    queueSources.add(adConfig.queueObserver);
    queueProviders.add(adConfig.queueWatcher);
    queueProviders.add(adConfig.queueHook);
    queueSources.add(requestListenerSource);
    queueSources.add(collectorListenerSource);
    queueSources.add(fallbackBinding);
    queueSources.add(loaderListenerBinding);
    queueProviders.add(pipelineListenerSource);
    queueSources.add(taskListenerFactory);
    this.queueListeners = new SourceSet(queueSources, queueProviders);
    this.queueStateSource = CachedSource.wrap(new QueueStateBindings(queueListeners, 0));
    // queueSource is read by collectorBinding, queueReportBinding, queueCacheBinding and
    // queueEventFactory, and by createContext when it asks the module for queue entries.
    this.queueSource =
        CachedSource.wrap(
            new QueueBindings(
                queueStateSource, registryBinding, adSpec.optionsSource, sharedBinding, 1));
    // CollectorBindings here takes the module and queueSource, unlike collectorBindingSource
    // above, and becomes a provider in the listing group.
    this.collectorBinding = new CollectorBindings(module, queueSource);

    // The layout factory and module handle factory feed layoutTaskSource, whose task goes into
    // pipelineBinding and into createContext's layout entry.
    this.layoutFactory = new LayoutFactory(adSpec.executionContext, adConfig.layoutConfig);
    this.moduleHandleFactory = new ModuleHandleFactory(module);
    this.layoutTaskSource =
        CachedSource.wrap(
            new LayoutTaskFactory(
                layoutFactory,
                adSpec.executionContext,
                adSpec.layoutSource,
                moduleHandleFactory,
                defaultsHandler));

    this.pipelineBinding = new PipelineBindings(module, layoutTaskSource);
    // Listing group with 5 sources and 3 providers. The listingStateSource built from it feeds
    // metricsSource, analyticsStateSource and both home and session state.
    List listingSources = new ArrayList<>(5);
    List listingProviders = new ArrayList<>(3);
    listingSources.add(adConfig.listingListener);
    listingProviders.add(adConfig.listingObserver);
    listingProviders.add(adConfig.listingWatcher);
    listingSources.add(adConfig.listingHook);
    listingSources.add(collectorBindingSource);
    listingSources.add(loaderBinding);
    listingProviders.add(collectorBinding);
    listingSources.add(pipelineBinding);
    this.listingListeners = new SourceSet(listingSources, listingProviders);

    this.listingStateSource = CachedSource.wrap(new ListingBindings(listingListeners, 1));
    this.requestStateSource =
        CachedSource.wrap(
            new RequestStateBindings(requestBindingSource, sharedBinding, requestSource, 0));
    this.collectorStateSource =
        CachedSource.wrap(new CollectorStateBindings(collectorSource, adSpec.configSource, 0));
    this.loaderStateBinding = new LoaderStateBindings(adLoaderSource, sharedBinding, 0);

    // Player group with 5 sources and 2 providers: the config's listener and observer, then
    // request state, collector state and loader state.
    List playerSources = new ArrayList<>(5);
    List playerProviders = new ArrayList<>(2);
    playerSources.add(adConfig.playerListener);
    playerSources.add(adConfig.playerObserver);
    playerProviders.add(adConfig.playerWatcher);
    playerProviders.add(adConfig.playerHook);
    playerSources.add(requestStateSource);
    playerSources.add(collectorStateSource);
    playerSources.add(loaderStateBinding);
    this.playerListeners = new SourceSet(playerSources, playerProviders);
    this.playerStateSource = CachedSource.wrap(new PlayerStateBindings(playerListeners, 0));

    // The registry pair feeds playbackListenerBinding, the only source in the playback group;
    // playbackStateSource built from that group is read only by getPlaybackState.
    this.registryPairSource =
        CachedSource.wrap(new PairBindings(registryBinding, adSpec.cacheSource, 2));
    this.playbackListenerBinding =
        new PlaybackListenerBindings(
            registryPairSource,
            sharedBinding,
            0);
    List playbackSources = new ArrayList<>(1);
    List playbackProviders = new ArrayList<>(1);
    playbackProviders.add(adConfig.playbackListener);
    playbackSources.add(playbackListenerBinding);
    this.playbackListeners = new SourceSet(playbackSources, playbackProviders);
    this.playbackStateSource = CachedSource.wrap(new SharedStateBindings(playbackListeners, 3));

    // Overlay group: one collector-based source and the config's overlay listener;
    // overlayStateSource feeds analyticsStateSource and the home and session states.
    this.overlayListenerSource =
        CachedSource.wrap(new OverlayListenerBindings(collectorSource, adSpec.configSource, 1));
    List overlaySources = new ArrayList<>(1);
    List overlayProviders = new ArrayList<>(1);
    overlayProviders.add(adConfig.overlayListener);
    overlaySources.add(overlayListenerSource);
    this.overlayListeners = new SourceSet(overlaySources, overlayProviders);
    this.overlayStateSource = CachedSource.wrap(new OverlayStateBindings(overlayListeners, 3));
    this.cacheListenerSource =
        CachedSource.wrap(new CacheListenerBindings(sharedCache, contextBindingSource, 0));
    this.adLoaderFallback = new FallbackBindings(adLoaderSource, sharedBinding, 2);
    this.taskStateBinding = new TaskStateBindings(module, moduleTaskSource, 0);
    this.contextTaskFactory =
        new ContextTaskFactory(
            module,
            adConfig.contextSource,
            adSpec.executorBinding,
            registryBinding,
            adConfig.layoutConfig);
    // Tracking group: capacities 8 and 3 equal the final counts. The sources are four config
    // entries, then the cache listener, loader fallback, task state and context task.
    List trackingSources = new ArrayList<>(8);
    List trackingProviders = new ArrayList<>(3);
    trackingSources.add(adConfig.trackingListener);
    trackingSources.add(adConfig.trackingObserver);
    trackingSources.add(adConfig.trackingWatcher);
    trackingProviders.add(adConfig.trackingHook);
    trackingProviders.add(adConfig.trackingMonitor);
    trackingProviders.add(adConfig.trackingReporter);
    trackingSources.add(adConfig.trackingRecorder);
    trackingSources.add(cacheListenerSource);
    trackingSources.add(adLoaderFallback);
    trackingSources.add(taskStateBinding);
    trackingSources.add(contextTaskFactory);
    this.trackingListeners = new SourceSet(trackingSources, trackingProviders);
    this.trackingStateSource = CachedSource.wrap(new TrackingBindings(trackingListeners, 1));
    // Metrics read listingStateSource, so they can only follow it. metricsBinding joins
    // metricsSource with sharedCache, and createContext also reads metricsSource.
    this.metricsSource = CachedSource.wrap(new MetricsBindings(listingStateSource, 0));
    this.metricsBinding =
        new StyleBindings(
            sharedCache,
            metricsSource,
            1);
    this.collectorMediaSource =
        CachedSource.wrap(new CollectorMediaBindings(collectorSource, adSpec.configSource, 0));
    this.pipelineStateSource =
        CachedSource.wrap(
            new PipelineStateBindings(audioPipelineSource, sharedBinding, audioListenerSource, 0));
    this.taskMediaBinding = new TaskMediaBindings(module, moduleTaskSource, 1);
    // Media group with 3 sources and 2 providers; mediaStateSource feeds downloadStateSource,
    // analyticsStateSource and the home and session states.
    List mediaSources = new ArrayList<>(3);
    List mediaProviders = new ArrayList<>(2);
    mediaProviders.add(adConfig.mediaListener);
    mediaSources.add(metricsBinding);
    mediaSources.add(collectorMediaSource);
    mediaProviders.add(pipelineStateSource);
    mediaSources.add(taskMediaBinding);
    this.mediaListeners = new SourceSet(mediaSources, mediaProviders);
    this.mediaStateSource = CachedSource.wrap(new MediaStateBindings(mediaListeners, 1));
    // Collections.emptyList() is immutable, so the consent group gets all its entries from
    // providers, and adding a source would throw UnsupportedOperationException.
    List consentSources = Collections.emptyList();
    List consentProviders = new ArrayList<>(1);
    consentProviders.add(adConfig.consentListener);
    this.consentListeners = new SourceSet(consentSources, consentProviders);
    this.consentStateSource = CachedSource.wrap(new ConsentStateFactory(consentListeners));
    this.requestReportSource =
        CachedSource.wrap(
            new RequestReportBindings(requestBindingSource, sharedBinding, requestSource, 1));
    this.queueReportBinding = new QueueReportBindings(module, queueSource, 1);
    List reportSources = new ArrayList<>(1);
    List reportProviders = new ArrayList<>(1);
    reportSources.add(requestReportSource);
    reportProviders.add(queueReportBinding);
    this.reportListeners = new SourceSet(reportSources, reportProviders);
    this.reportStateSource = CachedSource.wrap(new ReportStateBindings(reportListeners, 0));
    this.collectorAdSource =
        CachedSource.wrap(new CollectorAdBindings(collectorSource, adSpec.configSource, 3));
    this.loaderAdBinding = new LoaderAdBindings(adLoaderSource, sharedBinding, 0);
    this.queueCacheBinding = new CacheListenerBindings(module, queueSource, 1);
    // Settings state reuses the CollectorStateBindings class with the execution context and
    // settings source. It feeds settingsBinding, settingsAdBinding and createContext's settings
    // entry.
    this.settingsStateSource =
        CachedSource.wrap(
            new CollectorStateBindings(adSpec.executionContext, adConfig.settingsSource, 5));
    this.settingsBinding = new LoaderBindings(module, settingsStateSource);
    // Ad group with 3 sources and 2 providers, handed to adSetFactory, which together with
    // requestAdListeners builds adBundleSource.
    List adSources = new ArrayList<>(3);
    List adProviders = new ArrayList<>(2);
    adProviders.add(adConfig.adListener);
    adSources.add(collectorAdSource);
    adSources.add(loaderAdBinding);
    adProviders.add(queueCacheBinding);
    adSources.add(settingsBinding);
    this.adListeners = new SourceSet(adSources, adProviders);

    this.adSetFactory = new AdSetFactory(adListeners);
    this.requestAdSource =
        CachedSource.wrap(new LinkedBindings(requestBindingSource, sharedBinding, requestSource, 0));

    // The request-ad group has one source and an immutable empty provider list.
    List requestAdSources = new ArrayList<>(1);
    List requestAdProviders = Collections.emptyList();
    requestAdSources.add(requestAdSource);
    this.requestAdListeners = new SourceSet(requestAdSources, requestAdProviders);
    // adBundleSource is read by createHomeState, createSessionState and createContext.
    this.adBundleSource =
        CachedSource.wrap(
            new AdBundleBindings(
                adSetFactory, requestAdListeners, sharedBinding, adSpec.optionsSource, 1));

    // Session state flows through sessionBindingSource and sessionTrackingBinding to become the
    // provider of the download group.
    this.sessionBindingSource = CachedSource.wrap(new SessionBindings(sessionStateSource, 1));
    this.sessionTrackingBinding = new TrackingBindings(sessionBindingSource, 2);
    this.settingsAdBinding = new LoaderAdBindings(module, settingsStateSource);

    List downloadSources = new ArrayList<>(1);
    List downloadProviders = new ArrayList<>(1);
    downloadProviders.add(sessionTrackingBinding);
    downloadSources.add(settingsAdBinding);
    this.downloadListeners = new SourceSet(downloadSources, downloadProviders);
    this.downloadListingSource = CachedSource.wrap(new ListingBindings(downloadListeners, 2));
    // Download state pairs media state with the download listing and is read only by
    // getDownloadState.
    this.downloadStateSource =
        CachedSource.wrap(new PairBindings(mediaStateSource, downloadListingSource, 3));
    this.pipelineEventSource =
        CachedSource.wrap(new PipelineEventFactory(audioPipelineSource, audioListenerSource));
    this.queueEventFactory = new QueueEventFactory(module, queueSource);
    // Pipeline group: an immutable empty source list and three providers, namely the config
    // listener, pipeline events and queue events.
    List pipelineSources = Collections.emptyList();
    List pipelineProviders = new ArrayList<>(3);
    pipelineProviders.add(adConfig.pipelineListener);
    pipelineProviders.add(pipelineEventSource);
    pipelineProviders.add(queueEventFactory);
    this.pipelineListeners = new SourceSet(pipelineSources, pipelineProviders);
    this.pipelineContextSource =
        CachedSource.wrap(
            new PipelineStateBindings(
                adConfig.contextSource, pipelineListeners, registryBinding, 1));

    // The context executor is built before lifecycleSource and analyticsStateSource, both of which
    // take it as input.
    this.contextExecutorSource =
        CachedSource.wrap(
            new ContextExecutorFactory(
                adConfig.contextSource,
                adSpec.executorBinding,
                registryBinding,
                adSpec.serviceConfig));
    this.lifecycleSource =
        CachedSource.wrap(
            new LifecycleFactory(lifecycleHolder, adConfig.contextSource, contextExecutorSource));
    // Module group with one source and one provider; moduleStateSource is an input to
    // analyticsStateSource.
    this.moduleSetBinding = new ModuleSetBindings(module, adSpec.configSource, 2);
    List moduleSources = new ArrayList<>(1);
    List moduleProviders = new ArrayList<>(1);
    moduleProviders.add(adConfig.moduleListener);
    moduleSources.add(moduleSetBinding);
    this.moduleListeners = new SourceSet(moduleSources, moduleProviders);
    this.moduleStateSource = CachedSource.wrap(new SharedStateBindings(moduleListeners, 2));
    // Built last because its seventeen inputs include states assigned throughout the constructor;
    // only getAnalyticsState reads it.
    this.analyticsStateSource =
        CachedSource.wrap(
            new AnalyticsStateFactory(
                playerStateSource,
                listingStateSource,
                adConfig.analyticsSource,
                mediaStateSource,
                adConfig.layoutStateSource,
                adSpec.configSource,
                pipelineContextSource,
                audioPipelineSource,
                lifecycleSource,
                contextExecutorSource,
                adSpec.trackerSource,
                moduleStateSource,
                adSpec.storageSource,
                adSpec.cacheSource,
                adSpec.networkSource,
                adSpec.preferenceSource,
                overlayStateSource));
  }

  /**
   * Java evaluates the arguments left to right, so player state is fetched first and the ad bundle
   * last. Each cast throws ClassCastException if a source yields another type. Layout state comes
   * straight from adConfig rather than from a field.
   */
  @Override public HomeState createHomeState() {
    return new HomeState(
        (PlayerState) playerStateSource.get(),
        (OverlayState) overlayStateSource.get(),
        (QueueState) queueStateSource.get(),
        (ListingState) listingStateSource.get(),
        (TrackingState) trackingStateSource.get(),
        (LayoutState) adConfig.layoutStateSource.get(),
        (MediaState) mediaStateSource.get(),
        (ConsentState) consentStateSource.get(),
        (ReportState) reportStateSource.get(),
        (AdBundle) adBundleSource.get());
  }

  /**
   * Reads the same ten sources in the same order as createHomeState; only the returned type
   * differs.
   */
  @Override public SessionStateView createSessionState() {
    return new SessionStateView(
        (PlayerState) playerStateSource.get(),
        (OverlayState) overlayStateSource.get(),
        (QueueState) queueStateSource.get(),
        (ListingState) listingStateSource.get(),
        (TrackingState) trackingStateSource.get(),
        (LayoutState) adConfig.layoutStateSource.get(),
        (MediaState) mediaStateSource.get(),
        (ConsentState) consentStateSource.get(),
        (ReportState) reportStateSource.get(),
        (AdBundle) adBundleSource.get());
  }

  @Override public ComponentContext createContext() {
    // The registry's id and path tables are null-checked before any source is read, so a null
    // table fails here with NullPointerException.
    IdTable ids = (IdTable) registry.ids;
    Objects.requireNonNull(ids);
    PathTable paths = (PathTable) registry.paths;
    Objects.requireNonNull(paths);

    SessionState sessionState = (SessionState) sessionStateSource.get();
    TrackingState trackingState = (TrackingState) trackingStateSource.get();

    // ClientInfo reads registry.paths a second time and null-checks it again; accountId is passed
    // without a check.
    JobDispatcher jobDispatcher = adConfig.root.jobDispatcher;
    PathTable clientPaths = (PathTable) registry.paths;
    Objects.requireNonNull(clientPaths);
    String accountId = registry.accountId;
    DataStore ds = (DataStore) adConfig.dataStoreSource.get();
    FeatureConfig featureConfig = registry.featureConfig();
    String clientId = (String) adConfig.clientIdSource.get();
    ClientInfo cpn = new ClientInfo(clientPaths, accountId, ds, featureConfig, clientId);

    // The analytics collector comes from the same collectorSource that the constructor's collector
    // wrappers take.
    EventCollector analyticsCollector = (EventCollector) collectorSource.get();
    // Reads the set class's static field before the first set is built; the value is not used.
    int marker = FrozenSet.marker;
    // The playback context set starts with the root's default entries and adds one PortEntry
    // pairing the HTTP port with the static crypto port, which is null-checked first.
    FrozenSetBuilder builder = new FrozenSetBuilder(2);
    builder.addAll(adConfig.root.defaultEntries);
    HttpPort httpPort = (HttpPort) adConfig.httpPortSource.get();
    CryptoPort cryptoPort = CryptoPorts.instance;
    Objects.requireNonNull(cryptoPort);
    builder.add(new PortEntry(httpPort, cryptoPort));
    FrozenSet pcs = builder.build();
    ContextEntries playbackContextState = new ContextEntries(pcs);

    // EventModeler receives the tables, states, dispatcher, client info, collector and playback
    // context gathered above, in that order.
    EventModeler eventModeler = new EventModeler(ids, paths, sessionState, trackingState, jobDispatcher, cpn, analyticsCollector, playbackContextState);

    Context appCtx = (Context) this.adConfig.contextSource.get();

    HttpModule httpModule = module.httpModule;

    // The media session callback set holds the module's entries for the current queue snapshot
    // (null-checked), then a layout entry from layoutTaskSource and a settings entry from
    // settingsStateSource. EntryController wraps the result.
    FrozenSetBuilder entries = new FrozenSetBuilder(3);
    Set queueEntries = this.module.entriesFor((QueueSnapshot) queueSource.get());
    Objects.requireNonNull(queueEntries);
    entries.addAll(queueEntries);
    entries.add(ComponentModule.layoutEntry((LayoutTask) layoutTaskSource.get()));
    entries.add(ComponentModule.settingsEntry((SettingsState) settingsStateSource.get()));
    FrozenSet mediaSessionCallbacks = entries.build();
    EntryController controller = new EntryController(mediaSessionCallbacks);

    // cacheLoader is null-checked, while the httpModule read above is passed on unchecked.
    CacheLoader cacheLoader = this.module.cacheLoader;
    Objects.requireNonNull(cacheLoader);

    Metrics metrics = (Metrics) this.metricsSource.get();

    AdTarget target = (AdTarget) adSpec.targetSource.get();

    AdBundle adBundle = (AdBundle) adBundleSource.get();
    // Each createContext call builds a new ClientInfo, new entry sets, a new controller and a new
    // event modeler before this constructor runs.
    return new ComponentContext(eventModeler, appCtx, httpModule, controller, cacheLoader, metrics, target, adBundle);
  }

  /**
   * Each getter reads one source and casts it; ClassCastException results if the source yields
   * another type.
   */
  @Override public PlayerState getPlayerState() {
    return (PlayerState) playerStateSource.get();
  }

  @Override public QueueState getQueueState() {
    return (QueueState) queueStateSource.get();
  }

  @Override public SessionState getSessionState() {
    return (SessionState) sessionStateSource.get();
  }

  @Override public PlaybackState getPlaybackState() {
    return (PlaybackState) playbackStateSource.get();
  }

  @Override public MediaState getMediaState() {
    return (MediaState) mediaStateSource.get();
  }

  @Override public DownloadState getDownloadState() {
    return (DownloadState) downloadStateSource.get();
  }

  @Override public AnalyticsState getAnalyticsState() {
    return (AnalyticsState) analyticsStateSource.get();
  }
}
