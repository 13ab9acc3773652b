/*
 * Builds a scope-local object graph in one constructor pass from a root component, a parent
 * component and holders for the module, activity and fragment, then hands out instances through
 * the accessor overrides at the end. Most nodes are factories wrapped by ScopedProviders.scoped
 * and stored as InstanceProvider. Groups of nodes are gathered into MultibindingSet objects, each
 * feeding one downstream factory. A DelegatingProvider closes the one cycle around the command
 * router and gets its target before the constructor returns. Accessors only read the final fields
 * and cast what a provider yields.
 */
package ads.ui;

import java.util.Objects;
import common.TaskRunners;
import factory.ActivityBoundFactory;
import factory.PreferenceFactory;
import fragment.FragmentHolder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import lifecycle.LifecycleModule;
import services.ServiceDefaults;
import wiring.ModuleHolder;

/**
 * Wires the providers for one screen scope from the root component, the parent component and the
 * activity, fragment and module holders. Every field is final and set once in the constructor, and
 * the accessor methods at the end only read them.
 */
public final class ScreenComponent extends BaseComponent {
    public final LifecycleModule lifecycleRegistry;
    public final RootComponent parentModule;
    public final ActivityHolder activityHolder;
    public final ParentComponent parentComponent;
    public final FragmentHolder fragmentHolder;
    public final InstanceProvider contextProvider;
    public final ModuleFactory moduleProvider;
    public final StateHolderFactory stateHolderFactory;
    public final InstanceProvider stateProvider;
    public final StateFactory stateFactory;
    public final InstanceProvider repositoryProvider;
    public final InstanceProvider apiProvider;
    public final InstanceProvider networkProvider;
    public final InstanceProvider cacheProvider;
    public final InstanceProvider databaseProvider;
    public final InstanceProvider daoProvider;
    public final InstanceProvider syncProvider;
    public final InstanceProvider workerProvider;
    /**
     * Set built from workerProvider as its single item and the parent's list sources plus
     * daoProvider as collections; interceptorProvider is its only reader in this class.
     */
    public final MultibindingSet listProvider;
    public final InstanceProvider interceptorProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider schedulerProvider;
    public final ModuleParserFactory gsonFactory;
    public final ModuleAdapterFactory moshiFactory;
    public final InstanceProvider authProvider;
    public final ActivityBoundFactory sessionHolder;
    public final RouteFactory routeFactory;
    public final InstanceProvider loaderProvider;
    public final LoaderEntryFactory loaderFactory;
    public final MultibindingSet mapProvider;
    public final InstanceProvider mapperProvider;
    public final InstanceProvider storeProvider;
    /**
     * Holds a scoped RemoteStoreFactory, while storeProvider holds a LocalStoreFactory; the
     * controller, form, toast and row providers each take both, storeProvider first and
     * storeFactory third, with TaskRunners.DEFAULT between them.
     */
    public final InstanceProvider storeFactory;
    public final InstanceProvider controllerProvider;
    public final InstanceProvider viewModelProvider;
    public final CacheEntryFactory cacheFactory;
    public final MultibindingSet viewMapProvider;
    public final InstanceProvider presenterProvider;
    public final InstanceProvider dialogProvider;
    public final InstanceProvider formProvider;
    public final InstanceProvider validatorProvider;
    public final InstanceProvider menuProvider;
    public final InstanceProvider tagProvider;
    public final TagEntryFactory tagFactory;
    public final MultibindingSet panelMapProvider;
    public final InstanceProvider panelProvider;
    public final ComponentEntryFactory panelFactory;
    public final PanelStoreFactory panelStoreFactory;
    public final NetworkStateSource networkStateSource;
    public final InstanceProvider networkStateProvider;
    public final WorkerFactory networkStateFactory;
    public final MultibindingSet providerList;
    public final InstanceProvider providerListProvider;
    public final InstanceProvider sessionProvider;
    public final SessionEntryFactory sessionFactory;
    public final MultibindingSet pagerMap;
    public final InstanceProvider pagerProvider;
    public final InstanceProvider bannerProvider;
    public final MultibindingSet bannerList;
    public final InstanceProvider bannerMapProvider;
    public final InstanceProvider scrollProvider;
    public final ComponentEntryFactory scrollFactory;
    public final MultibindingSet toolbarList;
    public final InstanceProvider toolbarProvider;
    public final InstanceProvider ratingProvider;
    public final RatingEntryFactory ratingFactory;
    public final InstanceProvider ratingStoreProvider;
    public final MultibindingSet tabList;
    public final InstanceProvider tabProvider;
    public final MultibindingSet emptyList;
    public final InstanceProvider emptyProvider;
    public final InstanceProvider toastProvider;
    public final MultibindingSet toastList;
    public final InstanceProvider toastMapProvider;
    public final InstanceProvider alertProvider;
    public final AlertEntryFactory alertFactory;
    public final MultibindingSet alertList;
    public final AlertMapperFactory alertMapper;
    public final InstanceProvider rowProvider;
    public final MultibindingSet rowList;
    public final InstanceProvider rowMapProvider;
    public final ModuleDateFactory dateFactory;
    public final FormatterFactory formatterFactory;
    public final MultibindingSet mapperList;
    public final MapperEntryFactory mapperFactory;
    public final PickerFactory pickerFactory;
    public final ResourceFactory resourceFactory;
    public final InstanceProvider resourceProvider;
    public final InstanceProvider pendingProvider;
    public final MultibindingSet pendingList;
    public final InstanceProvider coordinatorProvider;
    public final InstanceProvider coordinatorFactory;
    public final RouterFactory routerProvider;
    public final InstanceProvider navigatorProvider;
    public final InstanceProvider routerStateProvider;
    public final NavigatorFactory navigatorFactory;
    public final GateFactory gateFactory;
    public final LinkFactory linkFactory;
    public final InstanceProvider linkProvider;
    public final LazyHolder lazyHolder;
    /**
     * Stands in for the scoped command router, so every provider that needs the router before it
     * exists takes this object instead; commandRouter() reads the router back through it.
     */
    public final DelegatingProvider delegatedProvider;
    public final InstanceProvider eventProvider;
    public final InstanceProvider eventSourceProvider;
    public final InstanceProvider eventSinkProvider;
    public final InstanceProvider eventFactory;
    public final InstanceProvider syncStateProvider;
    public final StateStoreFactory stateStoreFactory;
    public final InstanceProvider settingsProvider;
    public final InstanceProvider cacheProviderHolder;
    public final InstanceProvider sessionProviderHolder;
    public final InstanceProvider catalogProvider;

    /**
     * Steps run in dependency order, so each provider is built only after every field it takes.
     * Java rejects reading a final field before it is assigned, so moving a line above its inputs
     * does not compile. The one cycle, between the command router and the providers that feed it,
     * goes through delegatedProvider below.
     */
    public ScreenComponent(RootComponent parentModule, ParentComponent parentComponent, ModuleHolder moduleHolder, ActivityHolder activityHolder, FragmentHolder fragmentHolder) {
        // The two parent components are stored first because almost every later line reads
        // providers or config from them.
        this.parentModule = parentModule;
        this.parentComponent = parentComponent;
        // A new LifecycleModule for this component rather than one taken from the parent.
        // workerProvider, scrollProvider and ratingFactory all receive this same instance.
        this.lifecycleRegistry = new LifecycleModule();
        this.activityHolder = activityHolder;
        this.fragmentHolder = fragmentHolder;
        // Providers wrapped in ScopedProviders.scoped are stored as InstanceProvider. Factories
        // stored bare, like moduleProvider next, keep their own type and are passed on unwrapped.
        this.contextProvider = ScopedProviders.scoped(new ContextFactory(parentModule.appProvider, 1));
        // moduleProvider is the most widely shared input: the state, api, sync, auth, loader, both
        // store, panel, session, formatter, picker, coordinator, settings presenter and
        // cacheProviderHolder factories all take this same object.
        this.moduleProvider = new ModuleFactory(moduleHolder);
        this.stateHolderFactory = new StateHolderFactory(fragmentHolder);
        // stateProvider combines the module and fragment inputs. The unscoped stateFactory on the
        // next line wraps it, and that stateFactory is what the repository, network state, lazy
        // holder and command router factories receive.
        this.stateProvider = ScopedProviders.scoped(new StateProviderFactory(moduleProvider, stateHolderFactory, 1));
        this.stateFactory = new StateFactory(stateProvider);
        // repositoryProvider feeds the api, dao, dialog and pending factories, so it has to come
        // before all of them.
        this.repositoryProvider = ScopedProviders.scoped(new RepositoryFactory(fragmentHolder, stateFactory, 2));
        // ServiceDefaults.DEFAULT is a shared constant passed in directly; navigatorProvider below
        // takes the same one.
        this.apiProvider = ScopedProviders.scoped(new ApiFactory(moduleProvider, parentModule.configModule, repositoryProvider, ServiceDefaults.DEFAULT));
        this.networkProvider = ScopedProviders.scoped(new ComponentEntryFactory(parentModule.contextModule, apiProvider, 0));
        // cacheProvider and networkProvider both sit on apiProvider, and databaseProvider then
        // takes them together with contextProvider and two root providers.
        this.cacheProvider = ScopedProviders.scoped(new CacheFactory(apiProvider, contextProvider));
        // The dao, dialog, pending and onboarding coordinator factories all take this same
        // databaseProvider object.
        this.databaseProvider = ScopedProviders.scoped(new DatabaseFactory(contextProvider, networkProvider, parentModule.dispatcherProvider, cacheProvider, parentModule.appScopeProvider, 0));
        this.daoProvider = ScopedProviders.scoped(new DaoFactory(databaseProvider, TaskRunners.DEFAULT, repositoryProvider, 0));
        this.syncProvider = ScopedProviders.scoped(new SyncFactory(parentComponent.parentStateProvider, moduleProvider, parentModule.storageFactory, 1));
        // scrollProvider is built later from the same two inputs, lifecycleRegistry and
        // syncProvider, but through ScrollFactory.
        this.workerProvider = ScopedProviders.scoped(new WorkerFactory(lifecycleRegistry, syncProvider, 1));
        // Read for its class initialization; the value is not used.
        int sizeHint = MultibindingSet.sizeHint;
        // Each MultibindingSet takes a list of single entries and a list of collection sources.
        // The ArrayList capacity matches the number of adds that follow: here 1 item and 3
        // collections. Capacity is only a sizing hint, but keeping it in step shows when an entry
        // was added or dropped.
        List listItems = new ArrayList<>(1);
        List listCollections = new ArrayList<>(3);
        listCollections.add(parentComponent.listEntries);
        listCollections.add(parentComponent.extraListEntries);
        // daoProvider goes into the collections list next to the parent's entry sources, not into
        // listItems.
        listCollections.add(daoProvider);
        listItems.add(workerProvider);
        // Each set below gets freshly named lists, so none of these lists is touched again after
        // it is handed over.
        this.listProvider = new MultibindingSet(listItems, listCollections);
        // interceptorProvider is consumed only by pickerFactory, much further down.
        this.interceptorProvider = ScopedProviders.scoped(new InterceptorFactory(listProvider, 3));
        // This single clockProvider feeds the scheduler, view model, validator, menu, banner,
        // rating store, alert and picker factories.
        this.clockProvider = ScopedProviders.scoped(ClockFactory.INSTANCE);
        this.schedulerProvider = ScopedProviders.scoped(new SchedulerFactory(clockProvider, parentModule.dispatcherProvider, 0));
        // gsonFactory and moshiFactory are unscoped and built straight from moduleHolder rather
        // than from moduleProvider.
        this.gsonFactory = new ModuleParserFactory(moduleHolder);
        this.moshiFactory = new ModuleAdapterFactory(moduleHolder);
        // authProvider feeds only the result loader built a few lines below.
        this.authProvider = ScopedProviders.scoped(new AuthFactory(parentModule.userProvider, parentModule.accountProvider, moduleProvider, moshiFactory, parentComponent.reporterProvider));
        // sessionHolder and routeFactory are unscoped factories over activityHolder and go
        // straight into the loader factory.
        this.sessionHolder = new ActivityBoundFactory(activityHolder, 4);
        this.routeFactory = new RouteFactory(activityHolder, 3);
        // loaderProvider takes thirteen inputs from three scopes. loaderFactory, cacheFactory,
        // panelStoreFactory, scrollFactory and alertFactory all share it, and every one of them
        // except loaderFactory pairs it with TaskRunners.DEFAULT.
        this.loaderProvider = ScopedProviders.scoped(new ResultLoaderFactory(parentModule.contextModule, parentModule.dispatcherProvider, parentModule.analyticsProvider, gsonFactory, moduleProvider, parentComponent.localeProvider, authProvider, sessionHolder, routeFactory, parentModule.settingsProvider, parentComponent.tokenProvider, parentModule.preferencesFactory, parentComponent.reporterProvider));
        this.loaderFactory = new LoaderEntryFactory(loaderProvider);
        // 3 items (the parent's mapEntry, schedulerProvider and loaderFactory) and 2 collections.
        // The adds to the two lists interleave, and only the order inside each list follows the
        // order of these lines.
        List mapItems = new ArrayList<>(3);
        List mapCollections = new ArrayList<>(2);
        mapItems.add(parentComponent.mapEntry);
        mapCollections.add(parentComponent.mapEntries);
        mapCollections.add(parentComponent.extraMapEntries);
        mapItems.add(schedulerProvider);
        mapItems.add(loaderFactory);
        // mapProvider's only reader is mapperProvider, which the rating, settings presenter and
        // catalog presenter factories then take.
        this.mapProvider = new MultibindingSet(mapItems, mapCollections);
        this.mapperProvider = ScopedProviders.scoped(new MapperFactory(mapProvider, 1));
        this.storeProvider = ScopedProviders.scoped(new LocalStoreFactory(parentModule.contextModule, parentModule.httpClientProvider, parentModule.baseUrlProvider, gsonFactory, moduleProvider, parentModule.userProvider, 1));
        this.storeFactory = ScopedProviders.scoped(new RemoteStoreFactory(parentModule.contextModule, parentModule.httpClientProvider, gsonFactory, moduleProvider, parentModule.userProvider, parentModule.jsonProvider, parentComponent.navigationProvider));
        this.controllerProvider = ScopedProviders.scoped(new ControllerFactory(storeProvider, TaskRunners.DEFAULT, storeFactory, 0));
        this.viewModelProvider = ScopedProviders.scoped(new ViewModelFactory(clockProvider, parentModule.dispatcherProvider, 0));
        this.cacheFactory = new CacheEntryFactory(loaderProvider, TaskRunners.DEFAULT, 0);
        // 5 items (two parent entries, controllerProvider, viewModelProvider and cacheFactory) and
        // 2 parent collections.
        List viewItems = new ArrayList<>(5);
        List viewCollections = new ArrayList<>(2);
        viewItems.add(parentComponent.viewEntry);
        viewItems.add(parentComponent.extraViewEntry);
        viewCollections.add(parentComponent.viewEntries);
        viewCollections.add(parentComponent.extraViewEntries);
        viewItems.add(controllerProvider);
        viewItems.add(viewModelProvider);
        viewItems.add(cacheFactory);
        // viewMapProvider is read only by presenterProvider, which the onboarding coordinator,
        // settings presenter and catalog presenter factories all take.
        this.viewMapProvider = new MultibindingSet(viewItems, viewCollections);
        this.presenterProvider = ScopedProviders.scoped(new PresenterFactory(viewMapProvider, 0));
        // dialogProvider is built from the same inputs as daoProvider. Like daoProvider, it joins
        // a set as a collection source rather than as a single item, here in the provider set
        // below.
        this.dialogProvider = ScopedProviders.scoped(new DialogFactory(databaseProvider, TaskRunners.DEFAULT, repositoryProvider, 0));
        this.formProvider = ScopedProviders.scoped(new FormFactory(storeProvider, TaskRunners.DEFAULT, storeFactory, 1));
        this.validatorProvider = ScopedProviders.scoped(new ValidatorFactory(clockProvider, parentModule.dispatcherProvider, 0));
        this.menuProvider = ScopedProviders.scoped(new MenuFactory(clockProvider, parentModule.dispatcherProvider, 1));
        // tagProvider is read twice: through tagFactory for the panel set, and directly by the
        // command router factory.
        this.tagProvider = ScopedProviders.scoped(TagFactory.INSTANCE);
        this.tagFactory = new TagEntryFactory(tagProvider, TaskRunners.DEFAULT, 2);
        // Panel set: the parent's panel entries are the only collection, and menuProvider then
        // tagFactory are the items. panelProvider reads the set together with moduleProvider.
        List panelItems = new ArrayList<>(2);
        List panelCollections = new ArrayList<>(1);
        panelCollections.add(parentComponent.panelEntries);
        panelItems.add(menuProvider);
        panelItems.add(tagFactory);
        this.panelMapProvider = new MultibindingSet(panelItems, panelCollections);
        this.panelProvider = ScopedProviders.scoped(new PanelFactory(panelMapProvider, moduleProvider, 0));
        // panelFactory and panelStoreFactory stay unscoped and go straight into the provider set
        // below as single items.
        this.panelFactory = new ComponentEntryFactory(panelProvider, TaskRunners.DEFAULT, 1);
        this.panelStoreFactory = new PanelStoreFactory(loaderProvider, TaskRunners.DEFAULT, 0);
        // A single NetworkStateSource is built here and handed to the network state, link, lazy
        // holder, event, sync state and command router factories, so they all share this one
        // object.
        this.networkStateSource = new NetworkStateSource(activityHolder);
        // PanelFactory is reused here with different inputs than at panelProvider, and each line
        // makes a separate instance.
        this.networkStateProvider = ScopedProviders.scoped(new PanelFactory(networkStateSource, stateFactory, 2));
        // WorkerFactory is reused as well, here over fragmentHolder and networkStateProvider
        // instead of the lifecycle and sync inputs of workerProvider.
        this.networkStateFactory = new WorkerFactory(fragmentHolder, networkStateProvider, 2);
        // 7 items: two parent entries plus formProvider, validatorProvider, panelFactory,
        // panelStoreFactory and networkStateFactory. 3 collections: two parent sources plus
        // dialogProvider.
        List providerItems = new ArrayList<>(7);
        List providerCollections = new ArrayList<>(3);
        providerItems.add(parentComponent.providerEntry);
        providerItems.add(parentComponent.extraProviderEntry);
        providerCollections.add(parentComponent.providerEntries);
        providerCollections.add(parentComponent.extraProviderEntries);
        providerCollections.add(dialogProvider);
        providerItems.add(formProvider);
        providerItems.add(validatorProvider);
        providerItems.add(panelFactory);
        providerItems.add(panelStoreFactory);
        providerItems.add(networkStateFactory);
        this.providerList = new MultibindingSet(providerItems, providerCollections);
        // providerListProvider goes only into the onboarding coordinator factory.
        this.providerListProvider = ScopedProviders.scoped(new ProviderListFactory(providerList, 0));
        // sessionProvider is a MenuFactory fed by moduleProvider and the root account provider,
        // not by clock and dispatcher as menuProvider is; only sessionFactory reads it.
        this.sessionProvider = ScopedProviders.scoped(new MenuFactory(moduleProvider, parentModule.accountProvider, 2));
        this.sessionFactory = new SessionEntryFactory(sessionProvider, TaskRunners.DEFAULT, 0);
        // Pager set: the parent's pager entries are the only collection and sessionFactory is the
        // only item.
        List pagerItems = new ArrayList<>(1);
        List pagerCollections = new ArrayList<>(1);
        pagerCollections.add(parentComponent.pagerEntries);
        pagerItems.add(sessionFactory);
        this.pagerMap = new MultibindingSet(pagerItems, pagerCollections);
        this.pagerProvider = ScopedProviders.scoped(new PagerFactory(pagerMap, 3));
        // bannerProvider is a scoped TagEntryFactory over clock and dispatcher, unlike tagFactory,
        // which wraps tagProvider.
        this.bannerProvider = ScopedProviders.scoped(new TagEntryFactory(clockProvider, parentModule.dispatcherProvider, 1));
        List bannerItems = new ArrayList<>(1);
        List bannerCollections = new ArrayList<>(1);
        bannerCollections.add(parentComponent.bannerEntries);
        bannerItems.add(bannerProvider);
        this.bannerList = new MultibindingSet(bannerItems, bannerCollections);
        // bannerMapProvider is read by both the onboarding coordinator and the catalog presenter.
        this.bannerMapProvider = ScopedProviders.scoped(new BannerMapFactory(bannerList, 3));
        this.scrollProvider = ScopedProviders.scoped(new ScrollFactory(lifecycleRegistry, syncProvider, 0));
        this.scrollFactory = new ComponentEntryFactory(loaderProvider, TaskRunners.DEFAULT, 2);
        // 6 items (four parent toolbar entries, scrollProvider and scrollFactory) and 3 parent
        // collections.
        List toolbarItems = new ArrayList<>(6);
        List toolbarCollections = new ArrayList<>(3);
        toolbarItems.add(parentComponent.toolbarEntry);
        toolbarItems.add(parentComponent.toolbarExtraEntry);
        toolbarItems.add(parentComponent.toolbarMenuEntry);
        toolbarCollections.add(parentComponent.toolbarEntries);
        toolbarCollections.add(parentComponent.toolbarExtraEntries);
        toolbarCollections.add(parentComponent.toolbarMenuEntries);
        toolbarItems.add(parentComponent.toolbarActionEntry);
        toolbarItems.add(scrollProvider);
        toolbarItems.add(scrollFactory);
        this.toolbarList = new MultibindingSet(toolbarItems, toolbarCollections);
        // toolbarProvider is consumed by pickerFactory.
        this.toolbarProvider = ScopedProviders.scoped(new ToolbarFactory(toolbarList, 1));
        // ratingProvider depends on mapperProvider, so it has to follow the map set. ratingFactory
        // then pairs it with the shared lifecycleRegistry.
        this.ratingProvider = ScopedProviders.scoped(new RatingFactory(mapperProvider, 0));
        this.ratingFactory = new RatingEntryFactory(lifecycleRegistry, ratingProvider, 1);
        this.ratingStoreProvider = ScopedProviders.scoped(new RatingStoreFactory(clockProvider, parentModule.dispatcherProvider, 0));
        List tabItems = new ArrayList<>(2);
        List tabCollections = new ArrayList<>(1);
        tabCollections.add(parentComponent.tabEntries);
        tabItems.add(ratingFactory);
        tabItems.add(ratingStoreProvider);
        this.tabList = new MultibindingSet(tabItems, tabCollections);
        // tabProvider feeds both the settings presenter and the catalog presenter factories.
        this.tabProvider = ScopedProviders.scoped(new TabFactory(tabList, 1));
        // Collections.emptyList() is immutable. To give this set a single entry, replace it with
        // an ArrayList first, or add throws UnsupportedOperationException.
        List emptyItems = Collections.emptyList();
        List emptyCollections = new ArrayList<>(1);
        emptyCollections.add(parentComponent.emptyStateEntries);
        this.emptyList = new MultibindingSet(emptyItems, emptyCollections);
        // With no single items, the empty-state set holds only what the parent's emptyStateEntries
        // supplies.
        this.emptyProvider = ScopedProviders.scoped(new EmptyStateFactory(emptyList));
        this.toastProvider = ScopedProviders.scoped(new ToastFactory(storeProvider, TaskRunners.DEFAULT, storeFactory, 1));
        List toastItems = new ArrayList<>(1);
        // No collection sources here, only toastProvider as a single item. The same immutable
        // empty list rule applies.
        List toastCollections = Collections.emptyList();
        toastItems.add(toastProvider);
        this.toastList = new MultibindingSet(toastItems, toastCollections);
        this.toastMapProvider = ScopedProviders.scoped(new ToastMapFactory(toastList, 0));
        this.alertProvider = ScopedProviders.scoped(new AlertFactory(clockProvider, parentModule.dispatcherProvider, 3));
        this.alertFactory = new AlertEntryFactory(loaderProvider, TaskRunners.DEFAULT, 0);
        List alertItems = new ArrayList<>(2);
        List alertCollections = new ArrayList<>(1);
        alertCollections.add(parentComponent.alertEntries);
        alertItems.add(alertProvider);
        alertItems.add(alertFactory);
        this.alertList = new MultibindingSet(alertItems, alertCollections);
        // alertMapper stays unscoped and reaches rowMapProvider directly, next to the row set.
        this.alertMapper = new AlertMapperFactory(alertList);
        this.rowProvider = ScopedProviders.scoped(new SyncFactory(storeProvider, TaskRunners.DEFAULT, storeFactory, 0));
        List rowItems = new ArrayList<>(1);
        // Immutable empty list, as with the toast set above.
        List rowCollections = Collections.emptyList();
        rowItems.add(rowProvider);
        this.rowList = new MultibindingSet(rowItems, rowCollections);
        this.rowMapProvider = ScopedProviders.scoped(new RowMapFactory(alertMapper,
                rowList,
                TaskRunners.DEFAULT,
                parentModule.analyticsProvider,
                1));
        // dateFactory is read by the formatter and by the event, event source and event sink
        // providers.
        this.dateFactory = new ModuleDateFactory(moduleHolder);
        this.formatterFactory = new FormatterFactory(moduleProvider, dateFactory, parentComponent.viewStateProvider, moshiFactory, parentComponent.formatProvider);
        List mapperItems = new ArrayList<>(1);
        List mapperCollections = new ArrayList<>(1);
        mapperCollections.add(parentComponent.mapperEntries);
        mapperItems.add(parentComponent.mapperEntry);
        // The mapper set comes only from the parent: one entry and one collection.
        this.mapperList = new MultibindingSet(mapperItems, mapperCollections);
        this.mapperFactory = new MapperEntryFactory(mapperList);
        // pickerFactory gathers the interceptor, toolbar, formatter, clock and mapper pieces. It
        // stays unscoped and is the first argument of the command router factory.
        this.pickerFactory = new PickerFactory(gsonFactory, moduleProvider, interceptorProvider, toolbarProvider, parentComponent.pickerConfig, formatterFactory, clockProvider, mapperFactory);
        // resourceFactory is read by resourceProvider, the onboarding coordinator,
        // navigatorFactory and gateFactory.
        this.resourceFactory = new ResourceFactory(fragmentHolder);
        this.resourceProvider = ScopedProviders.scoped(new ResourceProviderFactory(resourceFactory, parentModule.appScopeProvider, 1));
        this.pendingProvider = ScopedProviders.scoped(new PendingFactory(databaseProvider, repositoryProvider));
        // No single items; pendingProvider sits among the collections with the parent's pending
        // entries.
        List pendingItems = Collections.emptyList();
        List pendingCollections = new ArrayList<>(2);
        pendingCollections.add(parentComponent.pendingEntries);
        pendingCollections.add(pendingProvider);
        this.pendingList = new MultibindingSet(pendingItems, pendingCollections);
        // coordinatorProvider combines the parent state, the pending set and moduleProvider, and
        // goes only into the onboarding coordinator factory.
        this.coordinatorProvider = ScopedProviders.scoped(new CoordinatorProviderFactory(parentComponent.parentStateProvider, pendingList, moduleProvider, 1));
        // Takes much of the graph built above, including the provider list, presenter, banner map
        // and coordinator provider, so it has to come after all of them. routerProvider wraps it
        // next.
        this.coordinatorFactory = ScopedProviders.scoped(new OnboardingCoordinatorFactory(parentComponent.parentStateProvider,
                parentComponent.coordinatorConfig,
                stateHolderFactory, resourceFactory,
                networkStateSource,
                parentModule.settingsProvider,
                providerListProvider,
                presenterProvider,
                bannerMapProvider, moduleProvider,
                parentModule.configModule,
                parentComponent.displayConfig,
                databaseProvider,
                resourceProvider,
                parentModule.appScopeProvider,
                coordinatorProvider,
                parentModule.accountProvider,
                parentComponent.reporterProvider));
        // routerProvider stays unscoped; navigatorFactory and the command router factory both take
        // this same RouterFactory.
        this.routerProvider = new RouterFactory(coordinatorFactory);
        // A third PanelFactory, this one over the root config module; only routerStateProvider
        // reads it.
        this.navigatorProvider = ScopedProviders.scoped(new PanelFactory(parentModule.configModule, ServiceDefaults.DEFAULT, 1));
        // routerStateProvider is shared by navigatorFactory and, at the end,
        // sessionProviderHolder.
        this.routerStateProvider = ScopedProviders.scoped(new RouterStateFactory(navigatorProvider, parentModule.dispatcherProvider, parentComponent.parentStateProvider, parentModule.appScopeProvider, 0));
        this.navigatorFactory = new NavigatorFactory(parentComponent.gateProvider, resourceFactory, routerStateProvider, routerProvider);
        // gateFactory takes the same parent gate provider and resourceFactory as navigatorFactory,
        // without the router inputs.
        this.gateFactory = new GateFactory(parentComponent.gateProvider, resourceFactory, 1);
        this.linkFactory = new LinkFactory(networkStateSource);
        // linkProvider wraps linkFactory in a scoped ContextFactory and goes to the lazy holder
        // and the command router.
        this.linkProvider = ScopedProviders.scoped(new ContextFactory(linkFactory, 2));
        // lazyHolder stays unscoped and gathers the navigation, gate, link and display inputs;
        // syncStateProvider and the command router both take it.
        this.lazyHolder = new LazyHolder(parentModule.resourcesModule, parentComponent.displayConfig, stateFactory, networkStateSource, navigatorFactory, gateFactory, parentModule.dispatcherProvider, linkProvider);
        // Filled in below once the command router exists, since its own dependencies refer back to it.
        this.delegatedProvider = new DelegatingProvider();
        // These four, and syncStateProvider below, receive delegatedProvider before its target is
        // set. The command router in turn takes these providers, which is the cycle the delegate
        // breaks.
        this.eventProvider = ScopedProviders.scoped(new CoordinatorProviderFactory(dateFactory, delegatedProvider, networkStateSource, 2));
        this.eventSourceProvider = ScopedProviders.scoped(new DaoFactory(dateFactory, delegatedProvider, networkStateSource, 1));
        this.eventSinkProvider = ScopedProviders.scoped(new ControllerFactory(dateFactory, delegatedProvider, networkStateSource, 1));
        this.eventFactory = ScopedProviders.scoped(new SchedulerFactory(delegatedProvider, networkStateSource, 1));
        this.syncStateProvider = ScopedProviders.scoped(new SyncStateFactory(parentModule.contextModule, networkStateSource, lazyHolder, delegatedProvider, 0));
        // stateStoreFactory needs only the root context and display config; it sits here because
        // the command router takes it.
        this.stateStoreFactory = new StateStoreFactory(parentModule.contextModule, parentComponent.displayConfig);
        // Closes the cycle. commandRouter() reads delegatedProvider, so this call has to stay
        // inside the constructor, ahead of any accessor use.
        DelegatingProvider.setDelegate(delegatedProvider,
                ScopedProviders.scoped(new CommandRouterFactory(pickerFactory, parentModule.dispatcherProvider, networkStateSource, routerProvider, lazyHolder, stateFactory, parentComponent.coordinatorConfig, eventProvider, eventSourceProvider, eventSinkProvider, eventFactory, syncStateProvider, stateStoreFactory, parentModule.settingsProvider, parentModule.configModule,
                parentModule.contextModule, linkProvider, tagProvider, parentModule.featureFlagsProvider)));
        // settingsProvider is built after the router cycle is closed, but it takes none of the
        // router pieces.
        this.settingsProvider = ScopedProviders.scoped(new SettingsPresenterFactory(presenterProvider,
                mapperProvider,
                parentComponent.sectionProvider,
                tabProvider,
                parentComponent.itemsProvider,
                moduleProvider,
                moshiFactory));
        // sessionProviderHolder takes cacheProviderHolder and routerStateProvider, so this line
        // and the next must stay after routerStateProvider and in this order.
        this.cacheProviderHolder = ScopedProviders.scoped(new GateFactory(parentComponent.parentStateProvider, moduleProvider, 0));
        this.sessionProviderHolder = ScopedProviders.scoped(new SessionStoreFactory(parentModule.dispatcherProvider, routerStateProvider, cacheProviderHolder, 1));
        // catalogProvider takes the same presenter, mapper, section, tab and items inputs as
        // settingsProvider, with bannerMapProvider in place of moduleProvider and moshiFactory.
        this.catalogProvider = ScopedProviders.scoped(new CatalogPresenterFactory(presenterProvider,
                mapperProvider,
                parentComponent.sectionProvider, tabProvider, parentComponent.itemsProvider, bannerMapProvider));
    }

    @Override
    public final DetailScreen detailScreen() {
        throw null;
    }

    @Override
    public final ScreenHost screenHost() {
        // Each instance is read from its holder, cast to the type ScreenHost needs and passed
        // through Objects.requireNonNull before use. A holder that holds a different type fails
        // here with ClassCastException.
        AppState r = (AppState) parentComponent.rootHolder.appState;
        Objects.requireNonNull(r);
        HostActivity r_0 = (HostActivity) activityHolder.activity;
        Objects.requireNonNull(r_0);
        HostFragment r_1 = (HostFragment) fragmentHolder.fragment;
        Objects.requireNonNull(r_1);
        // syncStateProvider is not read here. It is wrapped by ScopedProviders.lazy and handed to
        // ScreenHost, so building the host does not pull in the sync state or the command router
        // behind it.
        LazyValue jb = ScopedProviders.lazy(syncStateProvider);
        // Each call constructs a new ScreenHost from the three checked instances and the lazy
        // handle, in that order.
        return new ScreenHost(r, r_0, r_1, jb);
    }

    @Override
    public final ListScreen listScreen() {
        throw null;
    }

    @Override
    public final GridScreen gridScreen() {
        throw null;
    }

    @Override
    public final CommandRouter commandRouter() {
        // Resolves through the delegate set at the end of the constructor. The cast throws
        // ClassCastException if the provider yields another type.
        return (CommandRouter) delegatedProvider.get();
    }

    @Override
    public final SessionStore sessionStore() {
        // Reached through sessionProviderHolder, which depends on routerStateProvider and
        // cacheProviderHolder.
        return (SessionStore) sessionProviderHolder.get();
    }

    @Override
    public final SettingsPresenter settingsPresenter() {
        // Returns whatever settingsProvider yields, cast to SettingsPresenter; a different type
        // throws ClassCastException.
        return (SettingsPresenter) settingsProvider.get();
    }

    @Override
    public final CatalogPresenter catalogPresenter() {
        // Returns catalogProvider's value cast to CatalogPresenter, with the same
        // ClassCastException rule.
        return (CatalogPresenter) catalogProvider.get();
    }
}
