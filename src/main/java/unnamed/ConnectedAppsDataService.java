package unnamed;

import android.database.Cursor;

import java.util.Comparator;
import java.util.concurrent.Executor;

/**
 * The connected-apps screen's data: the apps that declare health permissions (with whether they
 * are connected or denied), the denied apps the user has already seen, and the apps that have
 * written data. They load together; PermissionsDataCallable builds the screen's list from them.
 */
public final class ConnectedAppsDataService {
    /** Tells which apps were used recently (a {@link DataEntryDetailViewPeer}). */
    public final Object peer;
    private final DataEntryDetailViewPeer declaredAppsSource;
    private final Dispatcher seenDeniedAppsStore;
    private final AsyncDatabase database;
    public final Executor executor;
    /** Times the screen's loads out. */
    public final CardBinder binder;
    // The same binder under the names the screens' actions use.
    public final CardBinder tracer;
    public final CardBinder cardBinder;
    /** The apps' permissions, which the "remove access for all apps" action revokes. */
    public final PermissionManager permissionsManager;
    /** Tells the screens' data sources about changes ("GET_CONNECTED_APPS"). */
    public final EventLogger eventLogger;
    /** The store of the denied apps already seen and the executor its updates run on. */
    public final SubscriptionHolder subscriptionHolder;
    private final boolean bannerEnabled;
    /** Whether the empty screen has been shown in this process (recordBannerShown). */
    private volatile boolean bannerShown;

    /**
     * declaredAppsSource lists the apps that declare health permissions; seenDeniedAppsStore holds
     * the denied apps already shown (a RecordBatch); bannerEnabled turns on the empty screen's
     * banner.
     */
    public ConnectedAppsDataService(DataEntryDetailViewPeer recentAppsFilter, DataEntryDetailViewPeer declaredAppsSource,
            Dispatcher seenDeniedAppsStore, AsyncDatabase database, Executor executor, CardBinder binder, boolean bannerEnabled,
            PermissionManager permissionManager, EventLogger eventLogger) {
        this.permissionsManager = permissionManager;
        this.eventLogger = eventLogger;
        this.tracer = binder;
        this.cardBinder = binder;
        this.subscriptionHolder = new SubscriptionHolder(seenDeniedAppsStore, executor);
        this.peer = recentAppsFilter;
        this.declaredAppsSource = declaredAppsSource;
        this.seenDeniedAppsStore = seenDeniedAppsStore;
        this.database = database;
        this.executor = executor;
        this.binder = binder;
        this.bannerEnabled = bannerEnabled;
    }

    public ConnectedAppsDataServiceFutures loadPermissionData() {
        return new ConnectedAppsDataServiceFutures(declaredAppsSource.loadPermissionRationale(), seenDeniedAppsStore.read(),
                database.readRecords(ConnectedAppsDataService::appsWithData));
    }

    /** The apps that have data stored, keyed by package name: a KeyValue of package and app name. */
    static ImmutableMap appsWithData(SqlDatabaseSession session) {
        SqlDatabaseSession query = new SqlDatabaseSession();
        query.appendString("SELECT package_name, app_name FROM ApplicationInfo WHERE id IN (");
        query.appendString("SELECT application_rid FROM IntervalData UNION SELECT application_rid FROM SampleData");
        query.appendString(" UNION SELECT application_rid FROM SeriesData)");
        ImmutableMapBuilder builder = new ImmutableMapBuilder();
        try (Cursor cursor = session.queryCursor(query.build())) {
            while (cursor.moveToNext()) {
                String packageName = cursor.getString(0);
                String appName = cursor.isNull(1) ? packageName : cursor.getString(1);
                builder.put(packageName, new KeyValue(packageName, appName));
            }
        }
        return builder.build();
    }

    /**
     * The apps that declare permissions, are not denied and are not connected, each marked with
     * whether it has data, by app name.
     */
    public static ImmutableList matchAppsWithData(ImmutableList allApps, ImmutableMap appsWithData) {
        return (ImmutableList) allApps.stream().filter(new PermissionFilter(9)).map(new SwitchFunction3(appsWithData, 8))
                .filter(new PermissionFilter(11)).sorted(Comparator.comparing(new MappingFunction3(4)))
                .collect(ImmutableSetCollector.TO_LIST);
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    /** Notes that the empty screen was shown (with the banner when it is enabled). */
    public void recordBannerShown() {
        bannerShown = true;
    }

    // Spellings some callers use.
    public boolean isBannerVisible() { return isBannerEnabled(); }
    public void refreshBanner() { recordBannerShown(); }

    /**
     * The connected-apps list (built by PermissionsDataCallable), loaded while a screen shows it
     * and again whenever a write reports a change of "GET_CONNECTED_APPS".
     */
    public DataTask dataSource() {
        return new AdapterDataImpl(new ChainedTask(this, 2), "GET_CONNECTED_APPS");
    }
}
