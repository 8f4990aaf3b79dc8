/*
 * Assembles a RequestDispatcher from nineteen injected providers. The constructor only stores
 * them. get() asks each provider for its value, either by casting the provider to a concrete
 * factory or by casting the object it returns, and then hands eighteen of those values to the
 * dispatcher constructor. Nothing is cached between calls, so whether two dispatchers share a
 * dependency depends on what each provider returns.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Every get() builds a new RequestDispatcher. Each call queries every provider once, in the order
 * below.
 */
public final class RequestDispatcherFactory implements Factory {
    /**
     * Each field holds the constructor argument of the same name and is assigned once. get() reads
     * them in this same declaration order.
     */
    private final Provider dataStoreProvider;
    private final Provider connectorProvider;
    private final Provider executorProvider;
    private final Provider featureEnabledProvider;
    private final Provider debugEnabledProvider;
    private final Provider maxConcurrentProvider;
    private final Provider settingsProvider;
    private final Provider schedulerProvider;
    private final Provider permissionCheckerProvider;
    private final Provider mapProvider;
    private final Provider preloadedComponentProvider;
    private final Provider responderProvider;
    private final Provider notifierProvider;
    private final Provider permissionReaderProvider;
    private final Provider recorderProvider;
    private final Provider metricsProvider;
    private final Provider healthStoreProvider;
    private final Provider flagsProvider;
    private final Provider permissionGateProvider;

    /**
     * The providers are stored without any check, so a null argument is accepted here. It fails
     * with NullPointerException only when get() reaches that provider, after every earlier
     * provider in the order has already run.
     */
    public RequestDispatcherFactory(
            Provider dataStoreProvider,
            Provider connectorProvider,
            Provider executorProvider,
            Provider featureEnabledProvider,
            Provider debugEnabledProvider,
            Provider maxConcurrentProvider,
            Provider settingsProvider,
            Provider schedulerProvider,
            Provider permissionCheckerProvider,
            Provider mapProvider,
            Provider preloadedComponentProvider,
            Provider responderProvider,
            Provider notifierProvider,
            Provider permissionReaderProvider,
            Provider recorderProvider,
            Provider metricsProvider,
            Provider healthStoreProvider,
            Provider flagsProvider,
            Provider permissionGateProvider
    ) {
        this.dataStoreProvider = dataStoreProvider;
        this.connectorProvider = connectorProvider;
        this.executorProvider = executorProvider;
        this.featureEnabledProvider = featureEnabledProvider;
        this.debugEnabledProvider = debugEnabledProvider;
        this.maxConcurrentProvider = maxConcurrentProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.permissionCheckerProvider = permissionCheckerProvider;
        this.mapProvider = mapProvider;
        this.preloadedComponentProvider = preloadedComponentProvider;
        this.responderProvider = responderProvider;
        this.notifierProvider = notifierProvider;
        this.permissionReaderProvider = permissionReaderProvider;
        this.recorderProvider = recorderProvider;
        this.metricsProvider = metricsProvider;
        this.healthStoreProvider = healthStoreProvider;
        this.flagsProvider = flagsProvider;
        this.permissionGateProvider = permissionGateProvider;
    }

    @Override
    public final Object get() {
        // This provider is called through the plain Provider interface and its result is cast. A
        // provider of any kind passes, but a returned object that is not an AsyncDatabase throws
        // ClassCastException. The executor and the preloaded component follow this same pattern.
        AsyncDatabase dataStore = (AsyncDatabase) this.dataStoreProvider.get();
        // Most providers are cast to concrete factory types. Any other DependencyProvider
        // implementation fails here with ClassCastException.
        AnalyticsLogger connector = ((AnalyticsLoggerFactory) this.connectorProvider).get();
        Executor executor = (Executor) this.executorProvider.get();
        // These flags are primitive reads taken from value providers on every get() call, not once
        // at construction, so each new dispatcher gets whatever the providers report at that
        // moment.
        boolean featureEnabled = ((BooleanValueProvider) this.featureEnabledProvider).booleanValue();
        boolean debugEnabled = ((BooleanValueProvider) this.debugEnabledProvider).booleanValue();
        // Supplied as a long; the dispatcher constructor narrows it to int.
        long maxConcurrent = ((LongValueProvider) this.maxConcurrentProvider).longValue();
        HealthDataSdkClient settings = ((HealthDataSdkClientFactory) this.settingsProvider).get();
        ClickListener2 scheduler = ((TaskSchedulerFactory) this.schedulerProvider).get();
        AppCache permissionChecker = ((AppCacheFactory) this.permissionCheckerProvider).get();
        // handlers is a raw Map, so neither its key type nor its value type is checked at this
        // point.
        Map handlers = ((HandlerMapFactory) this.mapProvider).get();
        // obtained but not passed on
        PreloadedComponent preloaded = (PreloadedComponent) this.preloadedComponentProvider.get();
        // The preloaded value above is fetched, which still runs its provider, but it is not
        // passed to the constructor.
        DataSyncManager responder = ((DataSyncManagerProvider) this.responderProvider).get();
        ComponentBundle notifier = ((ComponentBundleFactory) this.notifierProvider).get();
        // Some local names follow the dispatcher's arguments rather than the field names. Here
        // tracker comes from permissionReaderProvider, and on the next lines recorder, metrics and
        // healthStore hold a PermissionManager, an AllowlistChecker and a ResultHandler2.
        DefaultPermissionReader tracker = ((PermissionReaderFactory) this.permissionReaderProvider).get();
        PermissionManager recorder = ((PermissionManagerFactory) this.recorderProvider).get();
        AllowlistChecker metrics = ((AllowlistCheckerFactory) this.metricsProvider).get();
        ResultHandler2 healthStore = ((ResultHandlerFactory) this.healthStoreProvider).get();
        // This flag becomes useTokens, which controls whether submit rebuilds the request context.
        boolean useTokens = ((FlagQueryProvider) this.flagsProvider).isEnabled();
        // This is the last provider read. If any earlier cast or provider call throws, no
        // dispatcher is built, and the providers that already ran are not undone.
        PermissionsChecker permissionGate = ((PermissionsCheckerProvider) this.permissionGateProvider).get();
        // The argument order must match the constructor's parameter list. Swapping two booleans or
        // two adjacent maps still compiles.
        RequestDispatcher instance = new RequestDispatcher(
                dataStore,
                connector,
                executor,
                featureEnabled,
                debugEnabled,
                maxConcurrent,
                settings,
                scheduler,
                permissionChecker,
                handlers,
                responder,
                notifier,
                tracker,
                recorder,
                metrics,
                healthStore,
                useTokens,
                permissionGate
        );

        // The dispatcher is returned as Object to fit Factory.get(), so a caller must cast it back
        // to RequestDispatcher to use it.
        return instance;
    }
}
