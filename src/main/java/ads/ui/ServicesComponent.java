/*
 * Builds the application-wide object graph once from the ad spec, app module, environment and
 * scope, then hands out pieces of it through createComponent, createHost and the provide methods.
 * Most nodes are wrapped by Memoizer.wrap and stored as Provider, and others are kept bare and
 * passed on directly. Groups of nodes are collected into ProviderList objects, each from one list
 * of primary and one of secondary sources, and each list feeds a downstream factory. Provider
 * values are resolved only by get() calls in the methods after the constructor, which cast every
 * result.
 */
package ads.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import environment.AppEnvironment;
import events.CallbackHub;
import listeners.ListenerSet;
import results.ResultRegistry;
import runtime.Runners;
import java.util.Objects;

/**
 * Wires the providers behind the component graph and hands out the shared instances.
 */
public final class ServicesComponent
  extends BaseComponent
{
  public final AdSpec appConfig;
  
  public final AppModule appModule;
  
  public final CallbackHub callbackHub;
  
  public final ListenerSet listenerSet;
  
  public final AppEnvironment appEnvironment;
  
  /**
   * The Scope passed in as factory; createComponent reads its state and config and asks it for the
   * ad controller's bindings.
   */
  public final Scope appContext;
  
  public final lifecycle.LifecycleModule lifecycleOwner;
  
  public final ResultRegistry resultRegistry;
  
  public final Storage preferences;
  
  public final Provider mainScreenState;
  
  public final Provider sessionStore;
  
  public final Provider accountRepository;
  
  public final Provider userSettings;
  
  public final Provider profileLoader;
  
  public final Provider profileCache;
  
  public final Provider authTokens;
  
  public final Provider syncManager;
  
  public final Provider notificationService;
  
  public final NetworkClient networkClient;
  
  public final RequestQueue requestQueue;
  
  public final Dispatcher dispatcher;
  
  /**
   * Only sessionFactory reads this list, and its value reaches callers through
   * provideSessionFactory and createComponent.
   */
  public final ProviderList serviceRegistry;
  
  public final Provider sessionFactory;
  
  public final Provider clock;
  
  public final Provider backoffPolicy;
  
  public final JsonParser jsonParser;
  
  public final ResponseParser responseParser;
  
  public final Provider uploader;
  
  public final RetryHandler retryHandler;
  
  public final Provider downloader;
  
  public final FileStore fileStore;
  
  public final Provider mediaIndex;
  
  public final Provider thumbnailCache;
  
  public final Provider mediaSync;
  
  public final Provider alarmScheduler;
  
  public final Provider adSpec;
  
  public final ProviderList adSpecList;
  
  public final Provider adConfig;
  
  /**
   * A bare ProfileCache over adConfig, separate from the memoized profileCache provider.
   */
  public final ProfileCache adRequest;
  
  public final AdListener adListener;
  
  public final Provider adLoader;
  
  public final Provider adStore;
  
  public final AdSession adSession;
  
  public final ProviderList adSources;
  
  public final Provider adManager;
  
  public final Provider adController;
  
  public final BackoffPolicy adHost;
  
  public final AdPrefs adPrefs;
  
  public final AdClock adClock;
  
  public final Provider adSettings;
  
  public final NotificationService adLoadState;
  
  public final ProviderList sessionSources;
  
  public final Provider sessionFlow;
  
  public final Provider sessionRepo;
  
  public final Provider mediaSessions;
  
  public final MediaSource mediaSource;
  
  public final ProviderList mediaSources;
  
  public final Provider screenState;
  
  public final Provider sessionCache;
  
  public final SessionState sessionState;
  
  public final ProviderList stateSources;
  
  public final Provider stateHolder;
  
  public final Provider mediaStates;
  
  public final ProviderList mediaStateSources;
  
  public final Provider mediaStateFlow;
  
  public final Provider playbackState;
  
  public final ProfileCache playbackSession;
  
  public final PlaybackQueue playbackQueue;
  
  public final PlaybackSettings playbackSettings;
  
  public final ProviderList playbackSources;
  
  public final Provider playbackFlow;
  
  public final Provider playbackController;
  
  public final Dispatcher uiState;
  
  public final Provider uiConfig;
  
  public final Provider uiSession;
  
  public final UiActions uiActions;
  
  public final ProviderList uiSources;
  
  public final Provider uiModel;
  
  public final ProviderList notificationSources;
  
  public final Provider notificationFlow;
  
  public final Provider notificationModel;
  
  public final NotificationRepo notificationRepo;
  
  public final ProviderList notifySources;
  
  public final Provider notifyState;
  
  public final Provider syncStatus;
  
  public final SyncTask syncTask;
  
  /**
   * A bare PlaybackState over the scope and adController, separate from the memoized playbackState
   * provider.
   */
  public final PlaybackState syncRepo;
  
  public final Provider syncCache;
  
  /**
   * A bare FileStore over the scope and syncCache, separate from fileStore, which wraps
   * downloader.
   */
  public final FileStore syncState;
  
  public final ProviderList syncSources;
  
  public final SyncModel syncModel;
  
  public final Provider syncFlow;
  
  public final ProviderList syncFlowSources;
  
  public final Provider appSync;
  
  public final Provider appSyncFlow;
  
  public final PlaybackFlow appSyncWrapper;
  
  public final SyncTask appSyncTask;
  
  public final ProviderList appSyncSources;
  
  public final Provider appSyncFlowHolder;
  
  public final Provider operations;
  
  public final Provider downloadConfig;
  
  public final MediaSessions downloadStatus;
  
  public final ProviderList downloadSources;
  
  public final Provider securityState;
  
  public final Provider sessionSettings;
  
  public final SessionDetails sessionDetails;
  
  public final ProviderList sessionDetailSources;
  
  public final Provider networkSettings;
  
  public final Provider networkState;
  
  public final Provider networkFlow;
  
  public final EventSource eventSource;
  
  public final ProviderList eventSources;
  
  public final Provider eventFlow;
  
  public final Provider mainContainer;
  
  public final Provider settingsContainer;
  
  /**
   * Every field is final and assigned once here, in dependency order. Each provider must be built
   * after every provider it takes, so moving a line above one of its inputs will not compile. The
   * parameter named module is the environment, and factory is the scope handed to most unwrapped
   * instances.
   */
  public ServicesComponent(AdSpec appConfig, AppModule appModule, AppEnvironment module, Scope factory)
  {
    this.appConfig = appConfig;
    this.appModule = appModule;
    // callbackHub is later shared by sessionStore, playbackState and uiState, listenerSet goes
    // into dispatcher, and lifecycleOwner goes into networkFlow.
    callbackHub = new CallbackHub();
    listenerSet = new ListenerSet();
    appEnvironment = module;
    appContext = factory;
    lifecycleOwner = new lifecycle.LifecycleModule();
    resultRegistry = new ResultRegistry();
    // There is one Storage instance, and every consumer of preferences below receives this same
    // object.
    preferences = new Storage(module);
    // mainScreenState feeds sessionStore and playbackState, which both pair it with callbackHub.
    mainScreenState = Memoizer.wrap(new MainScreenState(appModule.context, preferences, appConfig.heightConfig, 1));
    sessionStore = Memoizer.wrap(new SessionStore(callbackHub, mainScreenState, 1));
    accountRepository = Memoizer.wrap(new AccountRepository(appConfig.accountSource, 1));
    userSettings = Memoizer.wrap(new UserSettings(preferences, 0));
    // profileLoader feeds both profileCache and authTokens, and syncManager then takes those two
    // together with accountRepository.
    profileLoader = Memoizer.wrap(new ProfileLoader(preferences, appConfig.timeProvider, userSettings, appModule.loaderConfig));
    profileCache = Memoizer.wrap(new ProfileCache(appConfig.localScope, profileLoader, 0));
    authTokens = Memoizer.wrap(new AuthTokens(profileLoader, accountRepository));
    // syncManager is read by notificationService, adLoader, uiSession, sessionSettings and
    // mainContainer.
    syncManager = Memoizer.wrap(new SyncManager(accountRepository, profileCache, appConfig.requestConfig, authTokens, appConfig.syncSource, 0));
    // All background work in this graph shares this one runner.
    TaskRunner runner = Runners.BACKGROUND;
    notificationService = Memoizer.wrap(new NotificationService(syncManager, runner, userSettings, 0));
    // networkClient is passed unwrapped to the request queue, the downloader and adStore, so all
    // three share this single instance.
    networkClient = new NetworkClient(factory);
    requestQueue = new RequestQueue(networkClient);
    // dispatcher combines listenerSet and requestQueue and joins serviceRegistry as a primary
    // source.
    dispatcher = new Dispatcher(listenerSet, requestQueue, 3);
    int n = ProviderList.count;
    // The capacities match the adds that follow (2 primary, 3 secondary); keep them in step when
    // adding a source, though a mismatch only costs a resize. Each list keeps its own add order,
    // so interleaving primary and secondary adds changes neither order.
    List primarySources = new ArrayList<>(2);
    List secondarySources = new ArrayList<>(3);
    secondarySources.add(appModule.coreServices);
    secondarySources.add(appModule.extraServices);
    primarySources.add(sessionStore);
    secondarySources.add(notificationService);
    primarySources.add(dispatcher);
    // The primary sources are sessionStore then dispatcher. The secondary sources are the app
    // module's core and extra services, then notificationService.
    serviceRegistry = new ProviderList(primarySources, secondarySources);
    sessionFactory = Memoizer.wrap(new SessionFactory(serviceRegistry, 3));
    clock = Memoizer.wrap(ClockFactory.INSTANCE);
    // backoffPolicy later joins sessionSources as a primary source.
    backoffPolicy = Memoizer.wrap(new BackoffPolicy(clock, appConfig.requestConfig, 0));
    // Both parsers are built bare from the environment. responseParser goes only to the uploader,
    // while jsonParser goes to the downloader, mediaIndex and thumbnailCache.
    jsonParser = new JsonParser(module);
    responseParser = new ResponseParser(module);
    uploader = Memoizer.wrap(new Uploader(appConfig.primaryStore, appConfig.secondaryStore, preferences, responseParser, appModule.fileSource));
    retryHandler = new RetryHandler(factory, 2);
    // downloader takes thirteen inputs and is shared by fileStore, adListener, mediaSource,
    // playbackSession and syncTask.
    downloader = Memoizer.wrap(new Downloader(appConfig.localScope, appConfig.requestConfig, appConfig.screenSource, jsonParser, preferences, appModule.userPreferences, uploader, retryHandler, networkClient, appConfig.statusSource, appModule.errorSource, appConfig.cacheConfig, appModule.fileSource));
    fileStore = new FileStore(downloader);
    // mediaIndex and thumbnailCache are paired again, each time with the shared runner, by
    // mediaSync, sessionRepo, notificationModel and syncFlow.
    mediaIndex = Memoizer.wrap(new MediaIndex(appConfig.localScope, appConfig.queueSource, appConfig.mediaStore, jsonParser, preferences, appConfig.primaryStore, 1));
    thumbnailCache = Memoizer.wrap(new ThumbnailCache(appConfig.localScope, appConfig.queueSource, jsonParser, preferences, appConfig.primaryStore, appConfig.durationSource, appModule.thumbnailSource));
    mediaSync = Memoizer.wrap(new MediaSync(mediaIndex, runner, thumbnailCache, 1));
    alarmScheduler = Memoizer.wrap(new AlarmScheduler(clock, appConfig.requestConfig, 0));
    // SpecFactory is reused later for sessionCache and operations with different inputs.
    adSpec = Memoizer.wrap(new SpecFactory(clock, appConfig.requestConfig, 1));
    // Each ProviderList gets newly allocated lists instead of cleared old ones. Lists already
    // handed to an earlier ProviderList are never touched again.
    primarySources = new ArrayList<>(1);
    secondarySources = new ArrayList<>(1);
    secondarySources.add(appModule.adSpecs);
    primarySources.add(adSpec);
    adSpecList = new ProviderList(primarySources, secondarySources);
    // adConfig is adSpecList's only reader and feeds the bare adRequest on the next line.
    adConfig = Memoizer.wrap(new AdConfig(adSpecList, preferences, 0));
    adRequest = new ProfileCache(adConfig, runner, 1);
    adListener = new AdListener(downloader, runner, 0);
    adLoader = Memoizer.wrap(new AdLoader(syncManager, runner, userSettings, 0));
    // adStore is shared by adSession, playbackQueue and uiActions, each built with the scope.
    adStore = Memoizer.wrap(new AdStore(appConfig.localScope, networkClient, preferences, appConfig.timeProvider, appModule.hostConfig));
    adSession = new AdSession(factory, adStore);
    // Seven primary sources (two app-module ad sources plus mediaSync, alarmScheduler, adRequest,
    // adListener and adSession) and three secondary ones.
    primarySources = new ArrayList<>(7);
    secondarySources = new ArrayList<>(3);
    primarySources.add(appModule.primaryAdSource);
    primarySources.add(appModule.secondaryAdSource);
    secondarySources.add(appModule.adSourceSet);
    secondarySources.add(appModule.extraAdSources);
    primarySources.add(mediaSync);
    primarySources.add(alarmScheduler);
    primarySources.add(adRequest);
    primarySources.add(adListener);
    secondarySources.add(adLoader);
    primarySources.add(adSession);
    adSources = new ProviderList(primarySources, secondarySources);
    // adManager is adSources' only reader, and adController builds on it.
    adManager = Memoizer.wrap(new AdManager(adSources, 0));
    // adController is read by adHost, notificationRepo, syncRepo and sessionDetails.
    // createComponent also resolves it to ask the scope for its listener bindings.
    adController = Memoizer.wrap(new AdController(adManager, preferences, appConfig.screenSource, runner, 1));
    // adHost is a second BackoffPolicy, built from the scope and adController, and is separate
    // from the backoffPolicy provider above.
    adHost = new BackoffPolicy(factory, adController);
    adPrefs = new AdPrefs(appConfig.localScope, appModule.environmentInfo);
    adClock = new AdClock(factory);
    // adSettings feeds adLoadState here and is resolved again in createComponent for the settings
    // binding.
    adSettings = Memoizer.wrap(new AdSettings(adPrefs, appConfig.localScope, appConfig.settingsSource, adClock, appModule.hostConfig));
    adLoadState = new NotificationService(factory, adSettings);
    primarySources = new ArrayList<>(5);
    secondarySources = new ArrayList<>(3);
    primarySources.add(appModule.sessionSource);
    secondarySources.add(appModule.sessionSet);
    secondarySources.add(appModule.extraSessions);
    primarySources.add(appModule.fallbackSession);
    primarySources.add(backoffPolicy);
    primarySources.add(fileStore);
    secondarySources.add(adHost);
    primarySources.add(adLoadState);
    // Primary: the app module's session and fallback sources, backoffPolicy, fileStore and
    // adLoadState. Secondary: two app-module sets, then adHost.
    sessionSources = new ProviderList(primarySources, secondarySources);
    // sessionFlow is read by playbackController, downloadConfig and both containers, and it
    // supplies the media index state.
    sessionFlow = Memoizer.wrap(new SessionFlow(sessionSources, 1));
    sessionRepo = Memoizer.wrap(new SessionRepo(mediaIndex, runner, thumbnailCache, 0));
    mediaSessions = Memoizer.wrap(new MediaSessions(clock, appConfig.requestConfig, 0));
    mediaSource = new MediaSource(downloader, runner, 0);
    primarySources = new ArrayList<>(5);
    secondarySources = new ArrayList<>(2);
    primarySources.add(appModule.primaryMedia);
    primarySources.add(appModule.fallbackMedia);
    secondarySources.add(appModule.mediaSet);
    secondarySources.add(appModule.extraMedia);
    primarySources.add(sessionRepo);
    primarySources.add(mediaSessions);
    primarySources.add(mediaSource);
    // Five primary sources (two from the app module, then sessionRepo, mediaSessions and
    // mediaSource) and two app-module secondary sets; screenState is its only reader.
    mediaSources = new ProviderList(primarySources, secondarySources);
    screenState = Memoizer.wrap(new ScreenState(mediaSources, 0));
    // sessionCache is a SpecFactory over preferences and the secondary store, and sessionState
    // wraps it with the runner.
    sessionCache = Memoizer.wrap(new SpecFactory(preferences, appConfig.secondaryStore, 2));
    sessionState = new SessionState(sessionCache, runner, 0);
    primarySources = new ArrayList<>(1);
    secondarySources = new ArrayList<>(1);
    secondarySources.add(appModule.stateSet);
    primarySources.add(sessionState);
    stateSources = new ProviderList(primarySources, secondarySources);
    // UserSettings is reused here over stateSources, and again for eventFlow, with inputs unlike
    // the userSettings provider above.
    stateHolder = Memoizer.wrap(new UserSettings(stateSources, 3));
    mediaStates = Memoizer.wrap(new MediaStates(clock, appConfig.requestConfig, 1));
    primarySources = new ArrayList<>(1);
    secondarySources = new ArrayList<>(1);
    secondarySources.add(appModule.mediaStateSet);
    primarySources.add(mediaStates);
    mediaStateSources = new ProviderList(primarySources, secondarySources);
    // mediaStateFlow is read by mainContainer, settingsContainer and createHost.
    mediaStateFlow = Memoizer.wrap(new MediaStateFlow(mediaStateSources, 3));
    playbackState = Memoizer.wrap(new PlaybackState(callbackHub, mainScreenState, 0));
    playbackSession = new ProfileCache(downloader, runner, 2);
    playbackQueue = new PlaybackQueue(factory, adStore, 0);
    playbackSettings = new PlaybackSettings(factory, appModule.context, appConfig.timeProvider, preferences, appModule.environmentInfo);
    // Eight primary entries: four from appModule, then playbackState, playbackSession,
    // playbackQueue and playbackSettings. The three secondary entries all come from appModule.
    primarySources = new ArrayList<>(8);
    secondarySources = new ArrayList<>(3);
    primarySources.add(appModule.playbackSource);
    primarySources.add(appModule.audioPlayback);
    primarySources.add(appModule.videoPlayback);
    secondarySources.add(appModule.playbackSet);
    secondarySources.add(appModule.extraPlayback);
    secondarySources.add(appModule.fallbackPlayback);
    primarySources.add(appModule.remotePlayback);
    primarySources.add(playbackState);
    primarySources.add(playbackSession);
    primarySources.add(playbackQueue);
    primarySources.add(playbackSettings);
    playbackSources = new ProviderList(primarySources, secondarySources);
    playbackFlow = Memoizer.wrap(new PlaybackFlow(playbackSources, 1));
    // playbackController builds on sessionFlow and feeds uiState, and createComponent resolves it
    // as the PlaybackControl.
    playbackController = Memoizer.wrap(new PlaybackController(sessionFlow, 0));
    // uiState is a second Dispatcher, over callbackHub and playbackController, separate from the
    // dispatcher in serviceRegistry.
    uiState = new Dispatcher(callbackHub, playbackController, 1);
    uiConfig = Memoizer.wrap(new UiConfig(clock, appConfig.requestConfig, 0));
    uiSession = Memoizer.wrap(new UiSession(syncManager, runner, userSettings, 0));
    uiActions = new UiActions(factory, adStore, 1);
    primarySources = new ArrayList<>(3);
    secondarySources = new ArrayList<>(2);
    secondarySources.add(appModule.uiSet);
    primarySources.add(uiState);
    primarySources.add(uiConfig);
    secondarySources.add(uiSession);
    primarySources.add(uiActions);
    // Primary: uiState, uiConfig and uiActions. Secondary: the app module's ui set, then
    // uiSession.
    uiSources = new ProviderList(primarySources, secondarySources);
    // uiModel is read by operations, both containers, createHost and provideUploader.
    uiModel = Memoizer.wrap(new UiModel(uiSources, 1));
    // Collections.emptyList() is immutable, so adding a primary source here would throw
    // UnsupportedOperationException; switch to a new ArrayList if one is needed.
    primarySources = Collections.emptyList();
    secondarySources = new ArrayList<>(1);
    secondarySources.add(appModule.notificationSet);
    notificationSources = new ProviderList(primarySources, secondarySources);
    notificationFlow = Memoizer.wrap(new NotificationFlow(notificationSources));
    notificationModel = Memoizer.wrap(new NotificationModel(mediaIndex, runner, thumbnailCache, 1));
    notificationRepo = new NotificationRepo(factory, adController, 1);
    primarySources = new ArrayList<>(1);
    secondarySources = new ArrayList<>(1);
    primarySources.add(notificationModel);
    secondarySources.add(notificationRepo);
    // One primary source (notificationModel) and one secondary source (notificationRepo);
    // notifyState is the only reader.
    notifySources = new ProviderList(primarySources, secondarySources);
    notifyState = Memoizer.wrap(new NotifyState(notifySources, 0));
    syncStatus = Memoizer.wrap(new SyncStatus(clock, appConfig.requestConfig, 3));
    syncTask = new SyncTask(downloader, runner, 0);
    syncRepo = new PlaybackState(factory, adController, 1);
    syncCache = Memoizer.wrap(new MediaSessions(appConfig.localScope, appModule.fileSource, 5));
    syncState = new FileStore(factory, syncCache);
    primarySources = new ArrayList<>(3);
    secondarySources = new ArrayList<>(2);
    secondarySources.add(appModule.syncSet);
    primarySources.add(syncStatus);
    primarySources.add(syncTask);
    secondarySources.add(syncRepo);
    primarySources.add(syncState);
    syncSources = new ProviderList(primarySources, secondarySources);
    // syncModel stays bare and reaches callers only through appSync.
    syncModel = new SyncModel(syncSources);
    syncFlow = Memoizer.wrap(new MainScreenState(mediaIndex, runner, thumbnailCache, 0));
    primarySources = new ArrayList<>(1);
    // syncFlowSources carries only primary sources; this empty list is immutable, so it cannot be
    // added to.
    secondarySources = Collections.emptyList();
    primarySources.add(syncFlow);
    syncFlowSources = new ProviderList(primarySources, secondarySources);
    appSync = Memoizer.wrap(new AppSync(syncModel, syncFlowSources, runner, appConfig.screenSource, 1));
    // appSyncFlow reaches appSyncSources only through the bare PlaybackFlow wrapper on the next
    // line.
    appSyncFlow = Memoizer.wrap(new AppSyncFlow(sessionFactory, 1));
    appSyncWrapper = new PlaybackFlow(appSyncFlow, 2);
    appSyncTask = new SyncTask(factory, syncCache);
    primarySources = new ArrayList<>(1);
    secondarySources = new ArrayList<>(1);
    secondarySources.add(appSyncWrapper);
    primarySources.add(appSyncTask);
    appSyncSources = new ProviderList(primarySources, secondarySources);
    appSyncFlowHolder = Memoizer.wrap(new SessionFlow(appSyncSources, 2));
    // operations combines uiModel with appSyncFlowHolder, and only provideDownloads reads it.
    operations = Memoizer.wrap(new SpecFactory(uiModel, appSyncFlowHolder, 3));
    downloadConfig = Memoizer.wrap(new UiConfig(sessionFlow, preferences, 1));
    // downloadStatus is the only primary source of downloadSources, which has no secondary ones.
    downloadStatus = new MediaSessions(factory, downloadConfig);
    primarySources = new ArrayList<>(1);
    secondarySources = Collections.emptyList();
    primarySources.add(downloadStatus);
    downloadSources = new ProviderList(primarySources, secondarySources);
    // ScreenState is reused: securityState takes downloadSources, while screenState took
    // mediaSources.
    securityState = Memoizer.wrap(new ScreenState(downloadSources, 2));
    sessionSettings = Memoizer.wrap(new SessionSettings(syncManager, userSettings));
    sessionDetails = new SessionDetails(factory, adController);
    // sessionDetailSources carries only secondary sources; this empty list is immutable.
    primarySources = Collections.emptyList();
    secondarySources = new ArrayList<>(3);
    secondarySources.add(appModule.sessionDetailSet);
    secondarySources.add(sessionSettings);
    secondarySources.add(sessionDetails);
    sessionDetailSources = new ProviderList(primarySources, secondarySources);
    // networkSettings is a UiSession over the context, sessionDetailSources and preferences,
    // unlike uiSession, which wraps syncManager.
    networkSettings = Memoizer.wrap(new UiSession(appModule.context, sessionDetailSources, preferences, 1));
    networkState = Memoizer.wrap(new NetworkState(appModule.context, appConfig.timeProvider, preferences, appConfig.networkConfig));
    // networkFlow is the only consumer of lifecycleOwner and wraps the networkState provider built
    // just above.
    networkFlow = Memoizer.wrap(new NetworkFlow(lifecycleOwner, appModule.context, networkState));
    eventSource = new EventSource(factory, appConfig.requestConfig, 2);
    primarySources = new ArrayList<>(1);
    secondarySources = new ArrayList<>(1);
    secondarySources.add(appModule.eventSet);
    primarySources.add(eventSource);
    eventSources = new ProviderList(primarySources, secondarySources);
    // eventFlow reads eventSources, whose only primary source is the bare eventSource.
    eventFlow = Memoizer.wrap(new UserSettings(eventSources, 2));
    // mainContainer takes seventeen inputs, some wrapped providers and some raw config sources. It
    // must stay after every one of them, including eventFlow, networkFlow and networkSettings,
    // which are built just above.
    mainContainer = Memoizer.wrap(new MainContainer(screenState, sessionFlow, appModule.responseHandler, uiModel, appModule.responseStatus, appConfig.requestConfig, networkSettings, syncManager, networkFlow, networkState, appConfig.statusSource, eventFlow, appConfig.primaryStore, appConfig.secondaryStore, appConfig.mediaStore, appConfig.durationSource, mediaStateFlow));
    // The argument order matches the HostGraph built in createHost. Keep both in step when a
    // dependency is added.
    settingsContainer = Memoizer.wrap(new SettingsContainer(screenState, mediaStateFlow, adManager, sessionFlow, playbackFlow, appSync, appModule.responseStatus, notificationFlow, uiModel, securityState, notifyState));
  }
  
  @Override
  public final ComponentGraph createComponent()
  {
    // The environment's device and appInfo are cast and checked before use. appInfo is read and
    // checked again at each later use rather than held in one local.
    DeviceInfo device = (DeviceInfo)appEnvironment.device;
    Objects.requireNonNull(device);
    AppInfo info = (AppInfo)appEnvironment.appInfo;
    Objects.requireNonNull(info);
    // Calling get() here resolves these providers when a component is created, not while this
    // class is constructed.
    Session session = (Session)sessionFactory.get();
    Playback playback = (Playback)playbackFlow.get();
    AdOptions options = appModule.adsConfig.options;
    AppInfo requestAppInfo = (AppInfo)appEnvironment.appInfo;
    Objects.requireNonNull(requestAppInfo);
    String appId = appEnvironment.appId;
    RequestOptions requestOptions = (RequestOptions)appModule.requestOptions.get();
    RequestInfo requestInfo = appEnvironment.requestInfo();
    String clientName = (String)appModule.clientName.get();
    // RequestParams takes the second checked appInfo with the app id, request info and the options
    // and client name resolved from app-module providers.
    RequestParams params = new RequestParams(requestAppInfo, appId, requestOptions, requestInfo, clientName);
    Clock clockValue = (Clock)clock.get();
    int setCount = FrozenSet.count;
    // The bindings set holds the app module's extra bindings plus one EventBinding that ties the
    // event handler to the main work queue.
    FrozenSetBuilder bindings = new FrozenSetBuilder(2);
    // The app module's extra bindings go in first, then the single EventBinding.
    bindings.addAll(appModule.adsConfig.extraBindings);
    EventHandler handler = (EventHandler)appModule.eventHandler.get();
    WorkQueue queue = WorkQueues.main;
    // If WorkQueues.main is null this throws NullPointerException before any EventBinding is
    // added.
    Objects.requireNonNull(queue);
    bindings.add(new EventBinding(handler, queue));
    FrozenSet bindingSet = bindings.build();
    EventBindings eventBindings = new EventBindings(bindingSet);
    // SessionDeps gathers device, the first checked appInfo, session, playback, ad options,
    // request params, clock and event bindings, in that order.
    SessionDeps deps = new SessionDeps(device, info, session, playback, options, params, clockValue, eventBindings);
    Context context = (Context)appModule.context.get();
    ScopeModule scope = appContext;
    // state and config come from the same scope, and only config is null-checked.
    ScopeState state = scope.state;
    ScopeConfig config = scope.config;
    Objects.requireNonNull(config);
    // Listener bindings are the scope's bindings for the current ad controller, then one for the
    // ad settings snapshot and one for the sync cache entry.
    FrozenSetBuilder listeners = new FrozenSetBuilder(3);
    // The resolved ad controller is passed in, so its provider is fetched before the scope builds
    // bindings for it.
    Set set = appContext.bindingsFor((AdControl)adController.get());
    Objects.requireNonNull(set);
    listeners.addAll(set);
    listeners.add(ScopeModule.bindSettings((SettingsSnapshot)adSettings.get()));
    listeners.add(ScopeModule.bindCache((CacheEntry)syncCache.get()));
    FrozenSet listenerBindingSet = listeners.build();
    // The frozen set holds the scope's controller bindings, then the settings binding, then the
    // cache binding.
    ListenerBindings listenerBindings = new ListenerBindings(listenerBindingSet);
    SyncHandle sync = (SyncHandle)appSync.get();
    ResponseHandler responseHandler = (ResponseHandler)appModule.responseHandler.get();
    PlaybackControl control = (PlaybackControl)playbackController.get();
    AppInfo componentAppInfo = (AppInfo)appEnvironment.appInfo;
    Objects.requireNonNull(componentAppInfo);
    AdTracker tracker = (AdTracker)appConfig.adTracker.get();
    LogSink logSink = (LogSink)appModule.logSink.get();
    // The argument order must follow the ComponentGraph constructor. deps bundles the
    // session-level inputs assembled above.
    return new ComponentGraph(deps, context, state, config, listenerBindings, sync, responseHandler, control, componentAppInfo, tracker, logSink);
  }
  
  @Override
  public final HostGraph createHost()
  {
    // These are the same providers, in the same order, as the settingsContainer constructor takes.
    // Each cast throws ClassCastException if a provider yields another type.
    return new HostGraph((MainState)screenState.get(), (MediaStateModel)mediaStateFlow.get(), (SettingsState)adManager.get(), (MediaIndexState)sessionFlow.get(), (Playback)playbackFlow.get(), (SyncHandle)appSync.get(), (ResponseStatus)appModule.responseStatus.get(), (NotificationState)notificationFlow.get(), (UploadState)uiModel.get(), (NetworkSnapshot)securityState.get(), (NotifySnapshot)notifyState.get());
  }
  
  @Override
  public final NetworkSnapshot provideNetworkClient()
  {
    // The NetworkSnapshot comes from securityState, not from networkClient or networkState.
    return (NetworkSnapshot)securityState.get();
  }
  
  @Override
  public final DownloadOperations provideDownloads()
  {
    // operations is the SpecFactory built from uiModel and appSyncFlowHolder.
    return (DownloadOperations)operations.get();
  }
  
  @Override
  public final NotificationGraph provideNotifications()
  {
    // Notifications come from settingsContainer, cast to NotificationGraph.
    return (NotificationGraph)settingsContainer.get();
  }
  
  @Override
  public final SettingsState provideSettings()
  {
    // adManager supplies the settings state here and in createHost.
    return (SettingsState)adManager.get();
  }
  
  @Override
  public final MediaIndexState provideMediaIndex()
  {
    // The media index state is sessionFlow's value, the same one createHost uses.
    return (MediaIndexState)sessionFlow.get();
  }
  
  @Override
  public final SyncSnapshot provideSyncStatus()
  {
    // The sync status comes from mainContainer.
    return (SyncSnapshot)mainContainer.get();
  }
  
  @Override
  public final Session provideSessionFactory()
  {
    // Returns the same sessionFactory value that createComponent reads; a different type throws
    // ClassCastException.
    return (Session)sessionFactory.get();
  }
  
  @Override
  public final MainState provideMainState()
  {
    // screenState supplies the main state here and as the first HostGraph argument.
    return (MainState)screenState.get();
  }
  
  @Override
  public final UploadState provideUploader()
  {
    // uiModel supplies the upload state here and in createHost.
    return (UploadState)uiModel.get();
  }
}
