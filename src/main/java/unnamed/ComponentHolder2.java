package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * The component of one fragment, built by its activity's component on the fragment's first
 * attach. The fragment's peer is created from what it hands out; views inflated for the fragment
 * get their components from it.
 */
public final class ComponentHolder2 implements ComponentCreator {
    public AppComponentImpl appComponent;
    public final ActivityComponent activityComponent;
    public BaseFragment3 fragment;
    /** Gives the fragment's dialog builder factory (a {@link ViewTransformPeer}). */
    public final Provider provider;
    /** Gives a {@link ViewTransformPeerFactory} over the fragment's dialog builder factory. */
    public final Provider peerFactoryProvider;
    /** The fragment's futures mixin (a {@link Repository}): one per fragment. */
    public final Provider repositoryProvider;
    /** The fragment's subscription mixin (a {@link FragmentNavigator}): one per fragment. */
    public Provider navigatorProvider;
    private final Provider eventCallbacksProvider;
    private final Provider dataSourceManagerProvider;

    public ComponentHolder2(AppComponentImpl appComponent, ActivityComponent activityComponent, BaseFragment3 fragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        this.provider = () -> new ViewTransformPeer(fragment, (ClickListener2) appComponent.clickListenerProvider.get(), appComponent.createCardBinder());
        this.peerFactoryProvider = () -> new ViewTransformPeerFactory((ViewTransformPeer) provider.get());
        this.repositoryProvider = DoubleCheck.provider(() -> new Repository(fragment));
        // Subscriptions reload when a write reports a change of their content.
        this.navigatorProvider = DoubleCheck.provider(() -> new FragmentNavigator(fragment,
                (EventLogger) appComponent.eventLoggerProvider.get()));
        this.eventCallbacksProvider = DoubleCheck.provider(() -> new EventCallbacks(fragment));
        this.dataSourceManagerProvider = DoubleCheck.provider(() -> new DataSourceManager(fragment.getActivity()));
    }

    @Override
    public Object createComponent(Object host) {
        if (host instanceof View) {
            return new ViewPeerComponent(appComponent, activityComponent, this, (View) host);
        }
        throw new IllegalArgumentException("A fragment builds no component for " + host.getClass().getName());
    }

    /** The fragment's arguments bundle (the component manager gives every fragment one). */
    public Bundle arguments() {
        return fragment.getArguments();
    }

    /** The fragment's proto argument read as a deletion request (the delete-data dialog's argument). */
    public DeletionRequest getArguments() {
        return (DeletionRequest) HiltUtils.readProtoArgument(arguments(), ComponentManager.ARGUMENT_KEY,
                DeletionRequest.DEFAULT_INSTANCE, (ProtoExtensionRegistry) appComponent.extensionRegistryProvider.get());
    }

    /**
     * The fragment's string argument (a category, data type, package or permission group name),
     * stored by {@link ComponentManager#setArgument}; null if it has none.
     */
    public String accountName() {
        Bundle arguments = fragment.getArguments();
        return arguments == null ? null : arguments.getString(ComponentManager.ARGUMENT_KEY);
    }

    /** Navigates from the fragment's views along the actions of the navigation graph. */
    public EventCallbacks eventCallbacks() {
        return (EventCallbacks) eventCallbacksProvider.get();
    }

    /** The fragment's navigator, under the name ManagePermissionsFragment asks for it by. */
    public EventCallbacks componentSource() {
        return eventCallbacks();
    }

    /** Makes the adapter builders of the fragment's lists. */
    public ComponentRegistry componentRegistry() {
        return new ComponentRegistry(appComponent.createCardBinder());
    }

    /** The application's {@link SessionAdapterFactory}, which every screen's peer keeps. */
    public SessionAdapterFactory getSessionAdapterFactory() {
        return (SessionAdapterFactory) appComponent.sessionAdapterFactory.get();
    }

    /** The fragment's {@link DataSourceManager}, which its peer keeps. */
    public DataSourceManager getDataSourceManager() {
        return (DataSourceManager) dataSourceManagerProvider.get();
    }

    /** What the build flavor adds to the home screen. */
    public FlavorSpecificHomeBindings flavorSpecificHomeBindings() {
        return new FlavorSpecificHomeBindings();
    }

    /** The home screen's part of the top app bar. */
    public HomeTopActionBar1 homeTopActionBar() {
        return new HomeTopActionBar1();
    }

    /**
     * The series entries screen's loader parts: the stored health data, the formatters, a time
     * formatter for the fragment's activity, the unit settings and the background executor.
     */
    public SeriesEntriesModule seriesEntriesModule() {
        return new SeriesEntriesModule(appComponent.healthDataStore(), appComponent.formatterRegistry(),
                new DataEntryFormatter((Object) fragment.getActivity()), appComponent.unitsDataStore(),
                (java.util.concurrent.Executor) appComponent.executorProvider.get());
    }

    /** Loads the app icons the fragment's views show. */
    public ImageLoader imageLoader() {
        return new ImageLoader(fragment.getActivity(), appComponent::appIconFetcher);
    }

    /** Opens what a tap on a row of the fragment's connected-apps list leads to. */
    public ConnectedAppsActionsController connectedAppsActionsController() {
        return new ConnectedAppsActionsController(permissionedAggregator());
    }

    /** The app-wide registry of content keys that the fragment's loads and writes use. */
    public EventLogger eventLogger() {
        return (EventLogger) appComponent.eventLoggerProvider.get();
    }

    /**
     * The fragment's snackbar helper: an {@link AppDataHelper} over the fragment, which shows its
     * messages in the fragment's view.
     */
    public AppDataHelper appDataHelper() {
        return new AppDataHelper((Object) fragment);
    }
    /**
     * The fragment's navigation client: navigates with the controller of the navigation host the
     * fragment is shown in, or of the host it adds as its child (bound by a {@link NavHostObserver}).
     * The app binds no navigation settings to it.
     */
    public PlayServicesClient navigationClient() {
        return (PlayServicesClient) navigationClientProvider.get();
    }

    /** One per fragment; the lambda reads {@link #fragment} when first asked, after construction. */
    private final Provider navigationClientProvider = DoubleCheck.provider(
            () -> new PlayServicesClient(new NavControllerSource(this.fragment), null, (byte[]) null));

    /** Hands out the application's tracker of pending client results. */
    public interface TrackerSource {
        PendingResultTracker getTracker();
    }

    /** The application's {@link PendingResultTracker}, as the onboarding screen reads it. */
    public final TrackerSource trackerProvider = () -> this.appComponent.pendingResultTracker();

    /** Opens help pages; no screen configures its own page, so the general one is used. */
    public HelpCenterLauncher getHelpCenterLauncher() {
        return new HelpCenterLauncher(fragment.getActivity(), "");
    }

    /** Which home banners the user has dismissed, kept in the app's database. */
    public HomeBannerVisibilityStore bannerVisibilityStore() {
        return new HomeBannerVisibilityStore(appComponent.asyncDatabase(),
                (java.util.concurrent.Executor) appComponent.executorProvider.get(), eventLogger());
    }

    /**
     * Launches the permission requests of the fragment's rows (the unused-apps rows), leading an
     * app that offers onboarding to it first.
     */
    public PermissionedAggregator permissionedAggregator() {
        return new PermissionedAggregator(fragment, eventCallbacks(), appComponent.permissionStateStore(), true);
    }

    /** The permission request's state, shared by the request screens of the activity. */
    public PermissionStateManager permissionStateManager() {
        return activityComponent.permissionStateManager();
    }

    /** The manage-permissions screen's access to the app's permission records. */
    public DataEntryDetailViewPeer permissionDetailHelper() {
        return new DataEntryDetailViewPeer((EventLogger) appComponent.eventLoggerProvider.get(), appComponent.permissionManager(),
                appComponent.permissionReader(), appComponent.allowlistChecker(), appComponent.permissionConfig(),
                appComponent.createCardBinder(), (java.util.concurrent.Executor) appComponent.executorProvider.get(),
                appComponent.asyncDatabase(), appComponent.deviceInfoStore());
    }

    /**
     * The home screen's recent data access: the access log of the last day, with each app's
     * onboarding action where it has one.
     */
    public RecentDataAccessRepository recentDataAccessRepository() {
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) appComponent.executorProvider.get();
        PermissionManager permissionManager = appComponent.permissionManager();
        android.content.Context context = appComponent.context();
        // The rationale lookup reads the declared permissions and each app's rationale activity.
        // The app cache keeps each app's signing certificates (no coordinator or flags are bound).
        AppCache appCache = new AppCache(permissionManager, new ObjectRegistry(context, (char[]) null), null, executor, null, null);
        DataEntryDetailViewPeer rationales = new DataEntryDetailViewPeer(appComponent.packageManagerWrapper(),
                appComponent.permissionReader(), permissionManager, appCache, new AppRepository(appCache),
                new ObjectRegistry(context, (char[]) null), executor, executor, appComponent.allowlistChecker());
        // Its request-count client: an entry's onboarding resets the app's permission request counts.
        return new RecentDataAccessRepository(context, appComponent.asyncDatabase(), true, appComponent.permissionConfig(),
                new DataTypeResolver(rationales, executor), new ReadExerciseRoutesViews(appComponent.permissionStateStore()), executor);
    }

    /**
     * The data-access screen's loader of the apps that hold data of the screen's types. Its
     * dialog-form first parameter is not used in this form, so none is given.
     */
    public DeleteDataFragmentPeer dataAccessLoader() {
        java.util.concurrent.ScheduledExecutorService executor =
                (java.util.concurrent.ScheduledExecutorService) appComponent.executorProvider.get();
        AsyncDatabase database = appComponent.asyncDatabase();
        PackageQueryHelper packages = new PackageQueryHelper(database, executor);
        HealthDataMigrator priorities = new HealthDataMigrator(database, packages, packages, executor, true, false);
        DeleteDataFragmentPeer loader = new DeleteDataFragmentPeer(null, appComponent.permissionManager(),
                appComponent.permissionConfig(), priorities, executor, appComponent.createCardBinder());
        // The packages that hold data of the screen's types are queried here; the app names come from the config.
        loader.packageQueryHelper = packages;
        return loader;
    }

    /** The application's reader of the data the data screens show. */
    public DataReader dataReader() {
        return appComponent.dataReader();
    }

    /**
     * The connected-apps screens' repository: it makes the cards that lead to app updates, to
     * compatible apps and to feedback.
     */
    public DataRepository dataRepository() {
        // The feedback card sends its request through the feedback client of the screen's context.
        return new DataRepository(appComponent.packageManagerWrapper(), eventCallbacks(),
                java.util.Optional.of(new SharedStateHolder((Object) new PlayServicesClient(fragment.requireContext()))),
                (ClickListener2) appComponent.clickListenerProvider.get());
    }

    /**
     * The home screen's source of the connected-apps count: a repository over the apps' permission
     * rationale reader. Its settings slot is not read for the count.
     */
    public DataRepository connectedAppsCountRepository() {
        return new DataRepository((Preconditions2) null, appComponent.moduleDeps(),
                (java.util.concurrent.Executor) appComponent.executorProvider.get(), appComponent.createCardBinder());
    }

    /** The fragment's saved-state holder. */
    public ComponentHelper componentHelper() {
        return (ComponentHelper) componentHelperProvider.get();
    }

    private final Provider componentHelperProvider = DoubleCheck.provider(ComponentHelper::new);

    /** The fragment's subscription mixin, under the name some screens read it by. */
    public final Provider taskSchedulerProvider = () -> this.navigatorProvider.get();

    // Spelling some callers use: the subscription mixin of the fragment.
    public final Provider listAdapterProvider = () -> this.navigatorProvider.get();

    // Spelling the units screen uses: the subscription mixin of the fragment.
    public final Provider storeProvider = () -> this.navigatorProvider.get();

    /** Reads the data sources screen's data: the apps of a category in priority order and its aggregations. */
    public ReadDataManager readDataManager() {
        return appComponent.readDataManager();
    }

    // Spelling some callers use.
    public UnitsDataStore getUnitsDataStore() {
        return appComponent.unitsDataStore();
    }

    /**
     * The binding of the screens' optional "send feedback" action: this app binds the feedback
     * launcher of the fragment's activity.
     */
    public final OptionalBinding optionalSource = new OptionalBinding();

    /** A bound optional dependency of the fragment component. */
    public final class OptionalBinding {
        public DataSourceManager value() {
            return getDataSourceManager();
        }
    }

    /** The application's connected-apps data, as the connected-apps list reads it. */
    public ConnectedAppsDataService connectedAppsDependencies() {
        return appComponent.connectedAppsModel();
    }

    /** The fragment's subscription mixin, under the name the recent data access screen reads it by. */
    public FragmentNavigator componentViewBinder() {
        return (FragmentNavigator) navigatorProvider.get();
    }
}
