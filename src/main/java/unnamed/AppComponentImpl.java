package unnamed;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The application's component, the root of the dependency graph. It creates the app-wide
 * collaborators, each once per application where the providers are double-checked, and builds
 * the components of activities and services.
 */
public final class AppComponentImpl implements ComponentCreator, AutoRevokeReceiverComponent, CleanupReceiverComponent,
        DailyRefreshReceiverComponent, DataAccessLogCleanupReceiverComponent, DailyMaintenanceReceiverComponent,
        MigrationReceiverFactory {
    public Application application;
    /** The application context. */
    public ContextProvider2 contextProvider;
    /** The tracer (a {@link ClickListener2}) that opens spans for UI events and calls. */
    public final Provider clickListenerProvider;
    /** The registry protos are parsed with: the app registers no extensions. */
    public final Provider extensionRegistryProvider;
    /** The background pool, a {@link ScheduledExecutorService}. */
    public Provider executorProvider;
    /** The {@link SessionAdapterFactory} every screen's peer keeps: one per application. */
    public final Provider sessionAdapterFactory;
    /** The app's start-up work; the application runs it once it is created. */
    public final Runnable applicationDependency;
    private final List<Runnable> startupTasks = new ArrayList<>();
    private final Provider pendingResultTrackerProvider;
    /** The app-wide registry of content keys ({@link EventLogger}): writes tell the screens showing that content to reload. */
    public Provider eventLoggerProvider;
    /** The tracer again, under the name the entry views read it by. */
    public final Provider dataStoreProvider;
    private final Provider deviceInfoStoreProvider;

    public AppComponentImpl(Application application) {
        this.application = application;
        this.contextProvider = new ContextProvider2(application);
        this.clickListenerProvider = DoubleCheck.provider(ClickListener2::new);
        this.extensionRegistryProvider = ConstantFactory.create(ProtoExtensionRegistry.getEmptyRegistry());
        this.executorProvider = DoubleCheck.provider(AppComponentImpl::newBackgroundExecutor);
        this.pendingResultTrackerProvider = DoubleCheck.provider(() -> new PendingResultTracker((Object) null, java.util.Optional.empty()));
        this.eventLoggerProvider = DoubleCheck.provider(EventLogger::new);
        this.sessionAdapterFactory = DoubleCheck.provider(() -> new SessionAdapterFactory(application));
        this.dataStoreProvider = this.clickListenerProvider;
        this.deviceInfoStoreProvider = DoubleCheck.provider(DeviceInfoStore::new);
        this.applicationDependency = () -> startupTasks.forEach(Runnable::run);
        // As the work library at the app's start: the work stored before the process ended is enqueued again.
        addStartupTask(this::workScheduler);
        // The bound health data service asks the registry for its peer on its first bind.
        ServiceRegistry.getInstance().setHealthCoreServicePeerProvider(this.healthCoreServicePeerProvider);
        // The example store service takes its collaborators from the registry when it is created.
        ServiceRegistry.getInstance().setExampleStoreDependenciesProvider(() -> new ServiceDependencies(asyncDatabase(),
                (java.util.concurrent.ExecutorService) this.executorProvider.get(), clickListener()));
    }

    private static ScheduledExecutorService newBackgroundExecutor() {
        AtomicInteger count = new AtomicInteger();
        return Executors.newScheduledThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "Background #" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public Object createComponent(Object host) {
        if (host instanceof HostActivity) {
            return new ActivityComponent(this, (HostActivity) host);
        }
        if (host instanceof Service) {
            return new ServiceComponent(this, (Service) host);
        }
        throw new IllegalArgumentException("The application builds no component for " + host.getClass().getName());
    }

    /** Adds work that the application's onCreate runs, in the order added. */
    public void addStartupTask(Runnable task) {
        startupTasks.add(task);
    }

    public Context context() {
        return contextProvider.get();
    }

    /** The app's fetcher of a package's icon: from the package, or stored for it once it is gone. */
    public DataFetcher appIconFetcher(String packageName) {
        return new AppIconFetcher(context(), asyncDatabase(), (java.util.concurrent.Executor) executorProvider.get(), packageName);
    }

    /** The app's label, as the launcher shows it. */
    public String getAppName() {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }

    /**
     * A new visual-element helper. The app binds none of its optional loggers (visual elements,
     * view hiding, timeouts), so it only wraps click listeners with the tracer.
     */
    public CardBinder createCardBinder() {
        return new CardBinder(Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty(), (ClickListener2) clickListenerProvider.get());
    }

    public PackageManagerWrapper packageManagerWrapper() {
        return new PackageManagerWrapperProvider(contextProvider).get();
    }

    /** The pending results of client calls, tracked app-wide. */
    public PendingResultTracker pendingResultTracker() {
        return (PendingResultTracker) pendingResultTrackerProvider.get();
    }

    /** Which entry-detail features (routes, maps) the device shows. */
    public DeviceInfoStore deviceInfoStore() {
        return (DeviceInfoStore) deviceInfoStoreProvider.get();
    }

    /** How long an app may go unused before its permissions are removed: 90 days, in seconds. */
    public long unusedAppsPeriodSeconds() {
        return 90L * 24 * 60 * 60;
    }

    // The features of the manage-permissions actions; this build offers all of them.

    /** The "remove all access" button. */
    public boolean isRemoveAllAccessEnabled() {
        return true;
    }

    /** The "allow all" button. */
    public boolean isAllowAllEnabled() {
        return true;
    }

    /** The link to the app's privacy policy (its permissions rationale). */
    public boolean isRationaleEnabled() {
        return true;
    }

    /** The additional access (background and past data) entry. */
    public boolean isAdditionalAccessEnabled() {
        return true;
    }

    // ---- Stores, flags and providers the onboarding, in-app update, category and unused-apps screens read ----

    /** The onboarding status store ("OnboardingStatus"): whether this user finished onboarding. */
    public final Provider dispatcherProvider = DoubleCheck.provider(() -> new Dispatcher(this.application,
            "OnboardingStatus", SyncStateMessage.DEFAULT_INSTANCE, (Executor) this.executorProvider.get()));

    /** The in-app updates store ("InAppUpdatesData"). */
    public final Provider inAppUpdatesStoreProvider = DoubleCheck.provider(() -> new Dispatcher(this.application,
            "InAppUpdatesData", InAppUpdatesState.DEFAULT_INSTANCE, (Executor) this.executorProvider.get()));

    /** The flags of the app's config packages, as stored on the device. */
    public final Provider flagsProvider = DoubleCheck.provider(() -> new ActionsController(this.application));

    /** The flags provider, handed out as the holder of an {@link ActionsController}. */
    public ActionsController createBysSecondary() {
        return new ActionsController((Object) flagsProvider, null);
    }

    /** The in-app update screen checks for updates (the store stand-in answers that there is none). */
    public boolean isInAppUpdatesEnabled() {
        return true;
    }

    /**
     * The data categories the category screens list: all, wellness (mindfulness) as the mindfulness
     * permissions are on. The foreground checker and the data-type query are kept for the provider's
     * users; the provider itself asks neither.
     */
    public DataCategoryProvider dataCategoryProvider() {
        return new DataCategoryProvider(permissionFlags().isAllowed(HealthDataType.MINDFULNESS), (Executor) executorProvider.get(),
                new PermissionsChecker(context(), null, false), new DataTypeQuery() {}, createCardBinder());
    }

    /** The unused-apps screen's source, which falls back on the connected-apps list. */
    public DataSourceProvider dataSourceProvider() {
        return this::connectedAppsModel;
    }

    /**
     * The app's database (healthcore.db), opened and migrated on first use. Opening also reads the
     * session adoption status store ("SessionAdoptionStatusDataStore").
     */
    private final Provider asyncDatabaseProvider = DoubleCheck.provider(() -> {
        ScheduledExecutorService background = (ScheduledExecutorService) this.executorProvider.get();
        // The registry of open database paths (a synchronized set): one per application.
        AppDataHelper pathRegistry = new AppDataHelper();
        DataTypeTitleHolder opener = new DataTypeTitleHolder(this.contextProvider, this.executorProvider, () -> pathRegistry);
        Dispatcher sessionAdoption = new Dispatcher(new java.io.File(new java.io.File(this.application.getFilesDir(), "datastore"),
                "SessionAdoptionStatusDataStore.pb"), SampleFlag.DEFAULT_INSTANCE, background);
        return new AsyncDatabase(this.application, opener, ListeningExecutor.decorate(background), sessionAdoption);
    });

    public AsyncDatabase asyncDatabase() {
        return (AsyncDatabase) asyncDatabaseProvider.get();
    }

    /** The apps' permission request counts ("PermissionRequestCounterData"). */
    private final Provider permissionStateStoreProvider = DoubleCheck.provider(() -> new PermissionStateStore(
            new Dispatcher(this.application, "PermissionRequestCounterData", PermissionCountsMessage.DEFAULT_INSTANCE,
                    (Executor) this.executorProvider.get()),
            (Executor) this.executorProvider.get()));

    public PermissionStateStore permissionStateStore() {
        return (PermissionStateStore) permissionStateStoreProvider.get();
    }

    // ---- Permissions: the apps' permission records, the reader of what apps declare, the allowlist ----

    /** The optional data types this build's permissions cover (skin temperature, mindfulness, activity intensity): all. */
    private final Provider permissionFlagsProvider = DoubleCheck.provider(() -> new PermissionFlags(true, true, true));
    private final Provider permissionConfigProvider = DoubleCheck.provider(() -> new PermissionConfig(
            packageManagerWrapper(), asyncDatabase(), (Executor) this.executorProvider.get()));
    /**
     * The apps' permission records in the database. The one permission-change store bound is
     * FunctionResolver: a grant puts the app on the priority lists of its data types (which the
     * aggregations of Activity and Sleep data read), fetchRecord takes it off them. The store that
     * copies grants to the platform
     * (PermissionClientWrapper) belongs to the migration.
     */
    private final Provider permissionManagerProvider = DoubleCheck.provider(() -> new PermissionManager(
            new HealthDataSdkClient(context(), (Executor) this.executorProvider.get()), asyncDatabase(),
            java.util.Collections.singleton(new FunctionResolver(healthDataMigrator())), (Executor) this.executorProvider.get(), permissionConfig(), permissionFlags()));
    private final Provider permissionReaderProvider = DoubleCheck.provider(() -> new PermissionReaderImpl(
            context(), (Executor) this.executorProvider.get(), permissionFlags()));
    /**
     * Which apps may ask for which permissions. No allowlist is configured or enforced in this
     * build (package check, default list and enforcement off), so every app may ask for all.
     */
    private final Provider allowlistCheckerProvider = DoubleCheck.provider(() -> new AllowlistChecker(context(),
            this.application.getPackageManager(), permissionManager(), permissionReader(), (Executor) this.executorProvider.get(),
            () -> false, () -> false, () -> false, () -> AutoDeleteSettings.DEFAULT_INSTANCE));

    public PermissionFlags permissionFlags() {
        return (PermissionFlags) permissionFlagsProvider.get();
    }

    public PermissionConfig permissionConfig() {
        return (PermissionConfig) permissionConfigProvider.get();
    }

    public PermissionManager permissionManager() {
        return (PermissionManager) permissionManagerProvider.get();
    }

    public PermissionReader permissionReader() {
        return (PermissionReader) permissionReaderProvider.get();
    }

    /**
     * The app's metrics log (the logging form of DataSyncManager): events are written, with the
     * package as their label, to the "HEALTHDATA_ANDROID" store. No data source ids are allowed.
     */
    private final Provider metricsLoggerProvider = DoubleCheck.provider(() -> new DataSyncManager(context(),
            DataStoreProvider.getDataStore(context()), DataStoreProvider.getDataStore(context()), TaskSources.create(context()),
            context().getPackageManager(), this.application.getPackageName(), false, DataSourceIdList.DEFAULT_INSTANCE));

    public DataSyncManager metricsLogger() {
        return (DataSyncManager) metricsLoggerProvider.get();
    }

    /**
     * The start of a permission request from {@code activity}: the client's intent and the package
     * waiting for its result, checked and turned into the request screen's form.
     */
    public RequestPermissionsTask requestPermissionsTask(android.app.Activity activity) {
        Executor executor = (Executor) executorProvider.get();
        return new RequestPermissionsTask(activity, new ReadExerciseRoutesViews(permissionStateStore()),
                (AppCache) serviceAppCacheProvider.get(), allowlistChecker(), executor, OptionalValue.of(permissionReader()),
                permissionManager(), metricsLogger(), new DeviceSecurityChecker(context(), true),
                PlayServicesClient.forLaunch(activity));
    }

    /**
     * The launch gate a checked request passes before its screen shows ({@link ChainedTask} of a
     * {@link DeviceSecurityActionSource}): the device's security as {@code task}'s checker tells
     * it, then whether onboarding was completed (the "OnboardingStatus" store).
     */
    public ChainedTask requestGate(RequestPermissionsTask task) {
        Executor executor = (Executor) executorProvider.get();
        OnboardingDataService onboarding = new OnboardingDataService(new FragmentPeer((Dispatcher) dispatcherProvider.get(),
                executor, null), (EventLogger) eventLoggerProvider.get(), createCardBinder(), (ScheduledExecutorService) executor);
        return new ChainedTask(new DeviceSecurityActionSource(task.context, task.deviceSecurityChecker::getEncryptionStatus,
                onboarding, executor), 4);
    }

    /**
     * The route request's launch steps: the onboarding check (RouteLaunchTask of an
     * OnboardingDataService), then, for a client's own request (only the session id), the same
     * request with the package of the app waiting for the result (kind 0).
     */
    public RouteLaunchTask routeOnboardingCheck() {
        Executor executor = (Executor) executorProvider.get();
        OnboardingDataService onboarding = new OnboardingDataService(new FragmentPeer((Dispatcher) dispatcherProvider.get(),
                executor, null), (EventLogger) eventLoggerProvider.get(), createCardBinder(), (ScheduledExecutorService) executor);
        return new RouteLaunchTask(onboarding, new SharedStateHolder((Object) context(), (byte[]) null), executor, 1);
    }

    public RouteLaunchTask routeRequestTask(android.app.Activity activity) {
        return new RouteLaunchTask(activity.getCallingPackage(),
                activity.getIntent().getStringExtra("androidx.health.connect.extra.SESSION_ID"), activity, 0);
    }

    /** Loads what a route request needs: the session, the requesting app's route access and both apps' names. */
    public DataEntrySessionDetailViewPeer routeRepository() {
        return new DataEntrySessionDetailViewPeer(permissionManager(), dataReader(), permissionReader(), permissionConfig(),
                kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                        kotlinx.coroutines.ExecutorsKt.from((java.util.concurrent.ExecutorService) this.executorProvider.get())));
    }

    public AllowlistChecker allowlistChecker() {
        return (AllowlistChecker) allowlistCheckerProvider.get();
    }

    /** How long an app may go unused before its permissions are revoked: the unused-apps period. */
    public long permissionTimeoutSeconds() {
        return unusedAppsPeriodSeconds();
    }
    // ---- The data screens' collaborators: the stored health data, the units, the formatters ----

    /**
     * Moves the earlier app-priority lists of a category into the database. The build has no
     * earlier store to migrate from (both source switches off), so the database's lists are used
     * as they are. The source is the migration status store, whose count goes up with each change
     * of a priority list; the fallback reads the database.
     */
    private final Provider healthDataMigratorProvider = DoubleCheck.provider(() -> {
        java.util.concurrent.ExecutorService background = (java.util.concurrent.ExecutorService) this.executorProvider.get();
        PackageQueryHelper databaseQueries = new PackageQueryHelper(asyncDatabase(), background);
        PackageQueryHelper migrationStatus = new PackageQueryHelper(new Dispatcher(new java.io.File(new java.io.File(
                this.application.getFilesDir(), "datastore"), "PrioritySyncData.pb"), MigrationStatus.DEFAULT_INSTANCE, background), background);
        return new HealthDataMigrator(asyncDatabase(), migrationStatus, databaseQueries, background, false, false);
    });

    public HealthDataMigrator healthDataMigrator() {
        return (HealthDataMigrator) healthDataMigratorProvider.get();
    }

    /**
     * Reads the data sources screens' data: a category's apps in priority order, its aggregations
     * and the day of its latest data; it also stores edited priority lists.
     */
    private final Provider readDataManagerProvider = DoubleCheck.provider(() -> {
        java.util.concurrent.ExecutorService background = (java.util.concurrent.ExecutorService) this.executorProvider.get();
        return new ReadDataManager(permissionConfig(), healthDataMigrator(), (EventLogger) this.eventLoggerProvider.get(),
                background, new LatestDataDayReader(asyncDatabase()), new ObjectRegistry(context()),
                permissionManager(), formatterRegistry(), new PackageQueryHelper(asyncDatabase(), background),
                new PermissionedAggregator(healthDataAccessManager(), asyncDatabase(), new ResultSink(true, null), true),
                new Holder(healthDataStore(), background));
    });

    public ReadDataManager readDataManager() {
        return (ReadDataManager) readDataManagerProvider.get();
    }

    /**
     * Checks the apps' access to health data. The foreground check is on; while the app is switched
     * off for the platform (the migration flags), no access is granted.
     */
    private final Provider healthDataAccessManagerProvider = DoubleCheck.provider(() -> new HealthDataAccessManager(
            context(), permissionManager(), deviceInfoStore(), migrationFeatureChecker(), true));

    public HealthDataAccessManager healthDataAccessManager() {
        return (HealthDataAccessManager) healthDataAccessManagerProvider.get();
    }

    /** The stored health data (reads, change logs, deletions), over the database. */
    private final Provider healthDataStoreProvider = DoubleCheck.provider(() -> new DataRepository(
            healthDataAccessManager(), asyncDatabase(), deviceInfoStore(), new ResultSink(true, null), null));

    public DataRepository healthDataStore() {
        return (DataRepository) healthDataStoreProvider.get();
    }

    /** The deletion flow's store: deletes stored health data (recording it in the change log) and removes app permissions. */
    public final Provider deletionStoreProvider = DoubleCheck.provider(() -> new DeletionStore(asyncDatabase(), healthDataDeleter()));

    /** Deletes stored health data and records the deletions in the change log (the store's deletion form). */
    private final Provider healthDataDeleterProvider = DoubleCheck.provider(() -> new DataRepository(asyncDatabase(),
            healthDataAccessManager(), new PermissionComponent(asyncDatabase(), null, (Executor) this.executorProvider.get()),
            dataNotificationManager()));

    public DataRepository healthDataDeleter() {
        return (DataRepository) healthDataDeleterProvider.get();
    }

    /** Reports failures of work nobody waits on (the deletion flow's permission removal). */
    public final Provider errorReporterProvider = DoubleCheck.provider(ErrorReporter::new);

    /** The user's unit settings ("UnitsPreferences"); writes tell the screens keyed by the units key to reload. */
    private final Provider unitsDataStoreProvider = DoubleCheck.provider(() -> new UnitsDataStore(
            new Dispatcher(new java.io.File(new java.io.File(this.application.getFilesDir(), "datastore"), "UnitStorage.pb"),
                    UnitsPreferences.DEFAULT_INSTANCE, (Executor) this.executorProvider.get()),
            (EventLogger) this.eventLoggerProvider.get(), (Executor) this.executorProvider.get()));

    public UnitsDataStore unitsDataStore() {
        return (UnitsDataStore) unitsDataStoreProvider.get();
    }

    /**
     * Reads the data the data screens show. Its data client and time-range helper are not asked
     * anything by the screens of this build, so none is bound; its database handle is the
     * database with the background executor.
     */
    private final Provider dataReaderProvider = DoubleCheck.provider(() -> new DataReader(
            healthDataStore(), new DataClient() {}, healthDataStore(), null, healthDataDeleter(),
            new ContextualEventLogger(asyncDatabase(), this.executorProvider.get()), unitsDataStore(),
            (EventLogger) this.eventLoggerProvider.get(), permissionConfig(), (Executor) this.executorProvider.get(),
            createCardBinder(), healthDataMigrator(), permissionManager()));

    public DataReader dataReader() {
        return (DataReader) dataReaderProvider.get();
    }

    // Spelling some callers use (the app filters screen).
    public DataSyncManager createConfigGateway() { return dataSyncManager(); }

    /** Loads a data category's types and their stored entries for the data types screen. */
    public DataSyncManager dataSyncManager() {
        java.util.concurrent.ExecutorService background = (java.util.concurrent.ExecutorService) this.executorProvider.get();
        PackageQueryHelper databaseQueries = new PackageQueryHelper(asyncDatabase(), background);
        return new DataSyncManager(databaseQueries, databaseQueries, permissionConfig(), background, permissionManager(),
                healthDataMigrator(), createCardBinder(), false);
    }

    /** The auto-delete setting ("AutoDeleteState"), the tracker of its writes, and the timeout logger. */
    private final Provider autoDeleteStoreProvider = DoubleCheck.provider(() -> new Dispatcher(this.application,
            "AutoDeleteProtoDataStore", AutoDeleteState.DEFAULT_INSTANCE, (Executor) this.executorProvider.get()));
    private final Provider autoDeleteTrackerProvider = DoubleCheck.provider(FutureTracker::new);

    public Dispatcher autoDeleteStore() {
        return (Dispatcher) autoDeleteStoreProvider.get();
    }

    public AutoDeleteKeys autoDeleteKeys() {
        Holder session = new Holder((Dispatcher) autoDeleteStoreProvider.get(), (Executor) this.executorProvider.get(), (byte[]) null);
        return new AutoDeleteKeys(session, (FutureTracker) autoDeleteTrackerProvider.get(), createCardBinder());
    }

    /** The symptom correlation feature is not offered by this build, so its entry stays locked. */
    public boolean isSymptomCorrelationLocked() {
        return true;
    }

    /**
     * The app's usage analytics. Federated analytics is off in this build, so the logger records
     * nothing (the example store serves no examples of it).
     */
    public AnalyticsLogger analyticsLogger() {
        java.util.concurrent.ExecutorService background = (java.util.concurrent.ExecutorService) this.executorProvider.get();
        return new AnalyticsLogger(asyncDatabase(), background, background, ServiceNameSupplier.secureRandom(),
                TaskSources.create(context()), false, this.application.getPackageName(),
                (ClickListener2) this.clickListenerProvider.get(), new ProtoFieldWriter((Object) java.util.Collections.emptySet()), context());
    }

    /** The formatters of every data type's values, one per type family, for the entry lists and details. */
    private final Provider formatterRegistryProvider = DoubleCheck.provider(this::newFormatterRegistry);

    public FormatterRegistry formatterRegistry() {
        return (FormatterRegistry) formatterRegistryProvider.get();
    }

    /**
     * Each formatter is built with the kind that formats the data types the registry hands it for
     * (interval types by HealthDataFormatter kind, samples by MeasurementDescriptions mode, subtypes
     * by SegmentDetailFormatter kind, series by MeasureFormatter kind). The skin temperature
     * formatters are on as the skin temperature permissions are (the app stores that data itself).
     */
    private FormatterRegistry newFormatterRegistry() {
        Context c = context();
        return new FormatterRegistry(
                new HealthDataFormatter(c, 1),       // active time
                new SegmentDetailFormatter(c, 1),    // distance segments
                new SegmentDetailFormatter(c, 0),    // exercise segments
                new HealthDataFormatter(c, 8),       // activity laps
                new HealthDataFormatter(c, 2),       // activity intensity
                new HealthDataFormatter(c, 3),       // exercise sessions
                new MeasurementDescriptions(c, 1),   // blood glucose
                new MeasurementDescriptions(c, 0),   // blood pressure
                new MeasurementDescriptions(c, 9),   // body fat, oxygen saturation
                new MeasurementDescriptions(c, 2),   // body and basal body temperature
                new MeasurementDescriptions(c, 3),   // cervical mucus
                new MeasurementDescriptions(c, 4),   // waist and hip circumference
                new HealthDataFormatter(c, 4),       // distance
                new HealthDataFormatter(c, 5),       // elevation gained
                new EnergyDescriptions(c),           // energy types, basal metabolic rate
                new HealthDataFormatter(c, 6),       // floors climbed
                new CountFormatter(c),               // resting heart rate
                new MeasurementDescriptions(c, 5),   // height
                new HealthDataFormatter(c, 7),       // hydration
                new MeasurementDescriptions(c, 6),   // heart rate variability
                new RangeIntervalFormatter(c),       // menstruation periods
                new MeasurementDescriptions(c, 7),   // menstruation flow
                new HealthDataFormatter(c, 10),      // mindfulness sessions
                new HealthDataFormatter(c, 11),      // nutrition
                new MeasurementDescriptions(c, 8),   // ovulation tests
                new HealthDataFormatter(c, 12),      // repetitions
                new MeasurementDescriptions(c, 10),  // respiratory rate
                new MeasureFormatter(c, 1),          // cycling pedaling cadence series
                new MeasureFormatter(c, 0),          // heart rate series
                new MeasureFormatter(c, 2),          // power series
                new MeasureFormatter(c, 3),          // speed series
                new MeasureFormatter(c, 4),          // steps cadence series
                new MeasurementDescriptions(c, 11),  // sexual activity
                new MeasurementDescriptions(c, 12),  // intermenstrual bleeding
                new SegmentDetailFormatter(c, 2),    // skin temperature deltas
                new HealthDataFormatter(c, 13),      // skin temperature
                new HealthDataFormatter(c, 14),      // sleep sessions
                new SegmentDetailFormatter(c, 3),    // sleep stages in a session
                new HealthDataFormatter(c, 9),       // sleep stages
                new HealthDataFormatter(c, 0),       // activity events
                new ValueFormatter(c),               // steps
                new HealthDataFormatter(c, 15),      // swimming strokes
                new MeasurementDescriptions(c, 13),  // VO2 max
                new MeasurementDescriptions(c, 14),  // weight and the body masses
                new HealthDataFormatter(c, 16),      // wheelchair pushes
                permissionFlags().isAllowed(HealthDataType.SKIN_TEMPERATURE));
    }

    /**
     * The reader of the apps that declare health permissions and of their connected state and
     * rationale activities; the quick settings tile and the home screen count the connected apps
     * with it. The app cache is the service's: one memory of each app's signing certificates.
     */
    public DataEntryDetailViewPeer moduleDeps() {
        Executor executor = (Executor) executorProvider.get();
        PermissionManager permissionManager = permissionManager();
        AppCache appCache = (AppCache) serviceAppCacheProvider.get();
        return new DataEntryDetailViewPeer(packageManagerWrapper(), permissionReader(), permissionManager, appCache,
                new AppRepository(appCache), new ObjectRegistry(context(), (char[]) null), executor, executor, allowlistChecker());
    }

    /**
     * The connected-apps screens' data: the apps that declare health permissions and their state,
     * the denied apps already seen ("SeenDeniedAppsProtoDataStore") and the apps with data. The
     * recently-used filter counts an app as unused after the unused-apps period.
     */
    private final Provider connectedAppsProvider = DoubleCheck.provider(() -> {
        Executor executor = (Executor) this.executorProvider.get();
        DataEntryDetailViewPeer recentApps = new DataEntryDetailViewPeer(context(), unusedAppsPeriodSeconds(),
                permissionManager(), executor, asyncDatabase(), packageManagerWrapper(), null, null, null);
        Dispatcher seenDeniedApps = new Dispatcher(this.application, "SeenDeniedAppsProtoDataStore",
                RecordBatch.DEFAULT_INSTANCE, executor);
        return new ConnectedAppsDataService(recentApps, moduleDeps(), seenDeniedApps, asyncDatabase(), executor,
                createCardBinder(), true, permissionManager(), (EventLogger) this.eventLoggerProvider.get());
    });

    public ConnectedAppsDataService connectedAppsModel() {
        return (ConnectedAppsDataService) connectedAppsProvider.get();
    }

    // ---- The bound health data service: its binder stub, the request dispatcher and their collaborators ----

    /** At most this many client requests run at once; later ones wait in their package's queue. */
    public static final long MAX_CONCURRENT_REQUESTS = 4;

    /** Permits per window of each rate quota; foreground callers get at least as many as background ones. */
    private static java.util.Map<RateQuota, Integer> quotaPermits() {
        java.util.Map<RateQuota, Integer> permits = new java.util.EnumMap<>(RateQuota.class);
        permits.put(RateQuota.READS_PER_15M_FOREGROUND, 2000);
        permits.put(RateQuota.READS_PER_24H_FOREGROUND, 10000);
        permits.put(RateQuota.READS_PER_15M_BACKGROUND, 1000);
        permits.put(RateQuota.READS_PER_24H_BACKGROUND, 5000);
        permits.put(RateQuota.WRITES_PER_15M_FOREGROUND, 1000);
        permits.put(RateQuota.WRITES_PER_24H_FOREGROUND, 10000);
        permits.put(RateQuota.WRITES_PER_15M_BACKGROUND, 1000);
        permits.put(RateQuota.WRITES_PER_24H_BACKGROUND, 5000);
        return permits;
    }

    /** The service's rate limiter; it prunes expired windows every 100 requests. */
    private final Provider rateLimiterProvider = DoubleCheck.provider(() -> new QuotaTracker(quotaPermits(), 100));

    public ResultHandler2 rateLimiter() {
        return (ResultHandler2) rateLimiterProvider.get();
    }

    /**
     * Tells the apps that asked for it when data they watch changed. Notifications are on; changes
     * are collected and sent together once writes pause for a second (the flush delay).
     */
    private final Provider dataNotificationManagerProvider = DoubleCheck.provider(() -> new DataNotificationManager(
            new NotificationDataSource(asyncDatabase(), permissionManager()), new ObjectRegistry(context()),
            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                    kotlinx.coroutines.ExecutorsKt.from((java.util.concurrent.ExecutorService) this.executorProvider.get())),
            // A second: the changes of one write (its samples, intervals and series) and of quick writes go out in one notice.
            true, seconds(1)));

    public DataNotificationManager dataNotificationManager() {
        return (DataNotificationManager) dataNotificationManagerProvider.get();
    }

    /** The client SDK's side of the app: the apps' permission tokens. */
    private final Provider healthDataSdkClientProvider = DoubleCheck.provider(() -> new HealthDataSdkClient(
            context(), (Executor) this.executorProvider.get()));

    public HealthDataSdkClient healthDataSdkClient() {
        return (HealthDataSdkClient) healthDataSdkClientProvider.get();
    }

    /** Whether a calling app is denied (the deny list, its known signing certificates), checked on every request. */
    private final Provider serviceAppCacheProvider = DoubleCheck.provider(() -> new AppCache(permissionManager(),
            new ObjectRegistry(context(), (char[]) null), new AppDenylist(context()), (Executor) this.executorProvider.get(), null, null));

    /** The stores the dispatcher's tasks read and write the health data with. */
    private final Provider serviceStoresProvider = DoubleCheck.provider(() -> {
        Executor executor = (Executor) this.executorProvider.get();
        DataNotificationManager notifications = dataNotificationManager();
        // No sync-node store on this host: the writes carry no origin node (an empty Optional).
        PermissionComponent permissions = new PermissionComponent(asyncDatabase(), null, executor);
        DataRepository writer = new DataRepository(healthDataAccessManager(), permissions, notifications, deviceInfoStore());
        DataRepository deleter = new DataRepository(asyncDatabase(), healthDataAccessManager(), permissions, notifications);
        // The callers' granted permissions, and their revocation (kept while the app is switched off
        // for the platform, by the migration flags).
        MigrationFeatureChecker migration = migrationFeatureChecker();
        DataRepository grants = new DataRepository(asyncDatabase(), permissionManager(), executor, migration);
        // Writes and updates go through the writer; the deleter deletes ranges (deleteDataRange reads
        // the third slot); the range read (readDataRange reads the seventh) takes the read store.
        return new ComponentBundle(grants, new FragmentPeer(permissionManager(), migration), deleter,
                new DataRecordStore(healthDataAccessManager(), permissions, notifications, deviceInfoStore()),
                new RationaleViewHolder(healthDataAccessManager(), permissions, notifications), healthDataStore(), healthDataStore(),
                new PermissionedAggregator(healthDataAccessManager(), asyncDatabase(), new ResultSink(true, null), true),
                writer, new EventCallbacks(healthDataAccessManager(), asyncDatabase()),
                // getChanges reads the eleventh: its access check in settings, the database in lifecycle.
                new DataRepository(healthDataAccessManager(), asyncDatabase(), deviceInfoStore(), new ResultSink(true, null)),
                new DatabaseOptions(asyncDatabase(), true), new DatabaseOptions(asyncDatabase(), true));
    });

    /**
     * Serves the client calls. Permission tokens are checked (feature on), the token lookup for
     * calls without one is off, and whether a caller is in the foreground is decided from the
     * running processes rather than from the caller's claim. Every call first passes the one per-call
     * check: the device must be encrypted and secured (SecureDeviceChecker), or the call is refused
     * (the check's map key, 0, is ours: the code names none).
     * Each answered call's outcome goes to the metrics log (the logging form of DataSyncManager).
     */
    private final Provider requestDispatcherProvider = DoubleCheck.provider(() -> {
        Executor executor = (Executor) this.executorProvider.get();
        return new RequestDispatcher(asyncDatabase(), analyticsLogger(), executor, true, false, MAX_CONCURRENT_REQUESTS,
                healthDataSdkClient(), (ClickListener2) clickListener(), (AppCache) serviceAppCacheProvider.get(),
                new java.util.TreeMap<Integer, ClickListener3>(java.util.Map.of(0, new SecureDeviceChecker(new DeviceSecurityChecker(context(), true)))), metricsLogger(), (ComponentBundle) serviceStoresProvider.get(),
                permissionReader(), permissionManager(), allowlistChecker(), rateLimiter(), true,
                new PermissionsChecker(context(), metricsLogger(), false));
    });

    /** The tracer. */
    public ClickListener2 clickListener() {
        return (ClickListener2) clickListenerProvider.get();
    }

    public RequestDispatcher requestDispatcher() {
        return (RequestDispatcher) requestDispatcherProvider.get();
    }

    /** The service's peer: its binder stub (the device must be encrypted and secured) and collaborators. */
    private final Provider healthCoreServicePeerProvider = DoubleCheck.provider(() -> new HealthCoreServicePeer(
            new HealthDataServiceStub(requestDispatcher(), new DeviceSecurityChecker(context(), true)),
            new Clock(), dataNotificationManager(), rateLimiter()));

    // ---- Background work: the work scheduler, its workers, and the receivers that enqueue them ----

    /** Auto-revoke runs again after a random delay of one to two days (in seconds). */
    public static final long AUTO_REVOKE_MIN_DELAY_SECONDS = 24L * 60 * 60;
    public static final long AUTO_REVOKE_MAX_DELAY_SECONDS = 48L * 60 * 60;

    /** The app's work scheduler: it runs each enqueued request with a new worker of its class. */
    private final Provider workSchedulerProvider = DoubleCheck.provider(() -> new WorkScheduler(context(), this::newWorker));

    public WorkScheduler workScheduler() {
        return (WorkScheduler) workSchedulerProvider.get();
    }

    /** A new worker for one run of a request for {@code workerClass}. */
    private WorkerFactory newWorker(Class<?> workerClass) {
        java.util.concurrent.ExecutorService background = (java.util.concurrent.ExecutorService) this.executorProvider.get();
        if (workerClass == AutoRevokeWorker.class) {
            return new AutoRevokeWorker(context(), workScheduler(), AUTO_REVOKE_MIN_DELAY_SECONDS, AUTO_REVOKE_MAX_DELAY_SECONDS,
                    autoRevokeDependencies());
        }
        if (workerClass == CleanupWorker.class) {
            // The change log is kept 30 days (a phone's clients read their changes from it), as long as
            // the client library tells apps a changes token stays valid.
            return new CleanupWorker(asyncDatabase(), context(), background, seconds(30L * 24 * 60 * 60), workScheduler());
        }
        if (workerClass == DailyRefreshDisplayDataWorker.class) {
            return new DailyRefreshDisplayDataWorker(permissionConfig(), background, workScheduler());
        }
        if (workerClass == DataAccessLogCleanupWorker.class) {
            return new DataAccessLogCleanupWorker(background, asyncDatabase(), workScheduler());
        }
        if (workerClass == DailyMaintenanceWorker.class) {
            return newDailyMaintenanceWorker();
        }
        if (workerClass == ExportDataWorker.class) {
            return newExportDataWorker();
        }
        if (workerClass == MigrationWorker2.class) {
            return newMigrationWorker();
        }
        if (workerClass == MigrationWorker.class) {
            return new MigrationWorker(migrationInfoActivityController(), workScheduler(), migrationApi(), migrationLogger());
        }
        throw new IllegalArgumentException("No worker for " + workerClass.getName());
    }

    /** A duration (ProtoMessageOne: its seconds in b) of the given seconds. */
    private static ProtoMessageOne seconds(long seconds) {
        ProtoBuilder builder = ProtoMessageOne.DEFAULT_INSTANCE.newBuilder();
        ((ProtoMessageOne) builder.instance).b = seconds;
        return (ProtoMessageOne) builder.build();
    }

    /**
     * What auto-revoke works with: the apps unused for the unused-apps period, the permission
     * records, the notification's channel and the intent it opens (both from the app's context),
     * and the metrics log.
     */
    public DataEntryDetailViewPeer autoRevokeDependencies() {
        return new DataEntryDetailViewPeer(context(), unusedAppsPeriodSeconds(), permissionManager(),
                (Executor) executorProvider.get(), asyncDatabase(), packageManagerWrapper(), new OnboardingLauncher(context()),
                new OnboardingLauncher(context()), metricsLogger());
    }

    @Override
    public AutoRevokeReceiver getReceiver() {
        return new AutoRevokeReceiver(workScheduler(), AUTO_REVOKE_MIN_DELAY_SECONDS, AUTO_REVOKE_MAX_DELAY_SECONDS);
    }

    @Override
    public CleanupRefreshReceiver cleanupReceiver() {
        return new CleanupRefreshReceiver(workScheduler());
    }

    @Override
    public DailyRefreshDisplayDataReceiver dailyRefreshReceiver() {
        return new DailyRefreshDisplayDataReceiver(workScheduler());
    }

    @Override
    public DataAccessLogCleanupRefreshReceiver dataAccessLogCleanupReceiver() {
        return new DataAccessLogCleanupRefreshReceiver(workScheduler());
    }

    @Override
    public DailyMaintenanceEnqueuer dailyMaintenanceEnqueuer() {
        return new DailyMaintenanceEnqueuer(workScheduler());
    }

    /**
     * Daily maintenance. On Android 14 and later it only cancels its own work. Before that it
     * deletes the data older than the auto-delete range (the auto-delete setting and the deleting
     * store, as the auto-delete screen's), the orphaned sleep stages, and reports to the migration
     * scheduler; its usage statistics are off (no metrics backend here), as is the background-read
     * permission migration.
     */
    private DailyMaintenanceWorker newDailyMaintenanceWorker() {
        java.util.concurrent.ExecutorService background = (java.util.concurrent.ExecutorService) this.executorProvider.get();
        DailyLogger statisticsOff = new DailyLogger(context(), asyncDatabase(), null, 0L, false, 0L, ServiceNameSupplier.secureRandom(),
                background, null, null, context().getPackageManager(), false, null, analyticsLogger(), null, false);
        RecordSource autoDelete = new RecordSource(new Holder(autoDeleteStore(), background, (byte[]) null), healthDataDeleter(), background);
        return new DailyMaintenanceWorker(context(), statisticsOff, new DeletionParameters((Object) asyncDatabase()), autoDelete,
                migrationWorkerScheduler(), ListeningExecutor.decorate(background), permissionManager(), false, workScheduler());
    }

    // ---- Export data ----

    /** The data export worker: its exporter runs on the background executor, as do its steps. */
    private ExportDataWorker newExportDataWorker() {
        java.util.concurrent.ExecutorService background = (java.util.concurrent.ExecutorService) this.executorProvider.get();
        return new ExportDataWorker(context(), new DataExporter(context(), ListeningExecutor.decorate(background)), background);
    }

    // ---- Migration of the stored data to the platform's health data store (Android 14 and later) ----

    /** The config package and flags that turn the migration on (as stored on the device; off unless set). */
    public static final String MIGRATION_FLAGS = "healthdata_android";
    public static final String MIGRATION_ENABLED_FLAG = "migration_enabled";
    public static final String APK_DISABLED_ON_ANDROID_U_FLAG = "apk_disabled_on_android_u";
    /** Entities read and written per chunk: records of samples and intervals, and of series. */
    public static final long MIGRATION_CHUNK_SIZE = 1000;
    public static final long MIGRATION_SERIES_CHUNK_SIZE = 100;
    /** A chunk whose write fails is written again up to this many times, then skipped. */
    public static final long MIGRATION_MAX_RETRIES = 3;
    /** Below this much free space a written chunk is removed from the app's own storage. */
    public static final long MIGRATION_LOW_STORAGE_BYTES = 500L * 1024 * 1024;

    /** The migration's progress store ("MigrationStorage"): the last written entity and the counts. */
    private final Provider migrationStorageProvider = DoubleCheck.provider(() -> new Dispatcher(this.application,
            "MigrationStorage", MigrationEnvelopeProto.DEFAULT_INSTANCE, (Executor) this.executorProvider.get()));

    public MigrationFeatureChecker migrationFeatureChecker() {
        ActionsController flags = (ActionsController) flagsProvider.get();
        return new MigrationFeatureChecker(flags.getFlag(MIGRATION_FLAGS, MIGRATION_ENABLED_FLAG)::getBoolean,
                flags.getFlag(MIGRATION_FLAGS, APK_DISABLED_ON_ANDROID_U_FLAG)::getBoolean);
    }

    /** The migration's progress, over its store. */
    public Holder migrationProgress() {
        return migrationProgressProvider().get();
    }

    private TaskChainProvider migrationProgressProvider() {
        return new TaskChainProvider(migrationStorageProvider, executorProvider);
    }

    /** Logs the migration's events to the metrics log and keeps its progress. */
    public MigrationLogger migrationLogger() {
        return new MigrationLogger((Executor) executorProvider.get(), migrationProgress(), metricsLogger());
    }

    /** The platform's migration calls; the handlers count what there is to migrate. */
    public MigrationApiImpl migrationApi() {
        return new MigrationApiImpl(new HealthDataStoreProvider(contextProvider).get(), (Executor) executorProvider.get(), migrationLogger(),
                migrationEntityHandlers());
    }

    /**
     * The handlers of every entity type, in the order they are migrated: samples, intervals,
     * sessions, series, permissions, priorities, metadata (the auto-delete setting, from its
     * store) and app info.
     */
    public ImmutableList migrationEntityHandlers() {
        Executor executor = (Executor) executorProvider.get();
        PriorityReader priorities = new PriorityReader(null, permissionConfig(), healthDataMigrator(),
                (EventLogger) eventLoggerProvider.get(), executor, permissionManager());
        // The records' handlers read their chunks with these sizes.
        TimeRangeFilterProvider chunkSizes = new TimeRangeFilterProvider(new LongProvider(() -> MIGRATION_CHUNK_SIZE),
                new LongProvider(() -> MIGRATION_SERIES_CHUNK_SIZE));
        return ImmutableList.of(
                new ReadTaskProvider(migrationProgressProvider(), asyncDatabaseProvider, chunkSizes).get(),
                new MigrationEntityHandlerProvider2(migrationProgressProvider(), asyncDatabaseProvider, chunkSizes).get(),
                new UpdateTaskProvider(migrationProgressProvider(), asyncDatabaseProvider, chunkSizes).get(),
                new WriteTaskProvider(migrationProgressProvider(), asyncDatabaseProvider, chunkSizes).get(),
                new MigrationEntityHandler(migrationProgress(), asyncDatabase(), permissionManager(), permissionReader(), executor, 2),
                new MigrationEntityHandler(migrationProgress(), priorities, executor, 3),
                new CapabilityExecutorProvider(new TaskChainProvider(autoDeleteStoreProvider, executorProvider), executorProvider).get(),
                new MigrationEntityHandlerProvider(migrationProgressProvider(), asyncDatabaseProvider, executorProvider).get());
    }

    /** Keeps the migration-info deep link enabled while migrating is possible. */
    public MigrationInfoActivityController migrationInfoActivityController() {
        return new DefaultMigrationInfoActivityController(context(), migrationFeatureChecker(),
                new MigrationTaskProvider2(contextProvider, asyncDatabaseProvider, executorProvider).get(), migrationApi());
    }

    public DefaultMigrationWorkerScheduler migrationWorkerScheduler() {
        return new DefaultMigrationWorkerScheduler(migrationFeatureChecker(), migrationApi(), workScheduler(), migrationLogger(),
                (Executor) executorProvider.get());
    }

    @Override
    public MigrationReceiver createReceiver() {
        return new MigrationReceiver(migrationWorkerScheduler(), migrationLogger(), (Executor) executorProvider.get());
    }

    /** The deep link's launch task: it schedules the migration and decides where the request goes. */
    public CategoryHolder migrationLaunchTasks() {
        return new CategoryHolder(migrationWorkerScheduler(), context(), migrationInfoActivityController(), migrationApi());
    }

    /**
     * The migration run. The app stores the data types of newer platforms (activity intensity: SDK
     * extension 16, skin temperature: 13, mindfulness: 15), so the run asks the platform for the
     * newest of them before it hands any data over (the converter expects the platform to have it).
     */
    private MigrationWorker2 newMigrationWorker() {
        Executor executor = (Executor) executorProvider.get();
        MigrationEntityWriter writer = new MigrationEntityWriter(executor, MIGRATION_MAX_RETRIES, MIGRATION_LOW_STORAGE_BYTES, false,
                migrationProgress(), migrationLogger(), migrationApi(), new DeletionParameters((Object) executor, (byte[]) null),
                migrationEntityHandlers());
        PermissionFlags types = permissionFlags();
        return new MigrationWorker2(context(), executor, migrationLogger(), migrationApi(), new OnboardingLauncher(context()), writer,
                migrationInfoActivityController(), types.isAllowed(HealthDataType.ACTIVITY_INTENSITY),
                types.isAllowed(HealthDataType.SKIN_TEMPERATURE), false, types.isAllowed(HealthDataType.MINDFULNESS));
    }
}
