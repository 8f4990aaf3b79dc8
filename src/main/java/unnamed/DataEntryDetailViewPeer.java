/*
 * One class serves several unrelated roles, each set up by its own constructor: the entry detail
 * view, two permission forms, a connected-apps form, auto-revoke of recently used apps, and a form
 * holding nine providers. Every constructor fills the same nine Object fields with different
 * objects. Each method casts those fields to the types its own constructor stored, so a method
 * works only on an instance built by that constructor; on any other instance the cast throws
 * ClassCastException. The non-final fields repeat some of those objects under role names, and the
 * static filters use no instance state.
 */
package unnamed;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.apps.healthdata.data.ui.entrydetails.DataEntryDetailView;
import com.google.android.apps.healthdata.data.ui.routes.MapView;
import com.google.android.apps.healthdata.shared.views.RoundView;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.TemporalAmount;
import java.util.stream.Stream;

import java.util.List;
import java.util.concurrent.Executor;

public final class DataEntryDetailViewPeer {
    /**
     * The meaning of these nine slots changes with the constructor: titleView, for example, is a
     * TextView in the entry-view form, a PermissionReader in the permission forms, an Executor in
     * the connected-apps form, a Provider in the provider form and a Duration in the auto-revoke
     * form.
     */
    public final Object titleView;
    public final Object eventLogger;
    public final Object context;
    public final Object statusView;
    public final Object valueView;
    public final Object formatter;
    public final Object roundView;
    public final Object dataClient;
    public final Object mapView;
    // The same objects under the names the callers of each form read them by (null in the
    // forms that do not hold them).
    /** Auto-revoke role: creates the notification channel (an OnboardingLauncher, as roundView). */
    public Object channelLauncher;
    /** Auto-revoke role: builds the intent the notification opens (an OnboardingLauncher, as dataClient). */
    public Object intentLauncher;
    /**
     * Where set, each of these holds an object that one of the final fields also holds; the
     * entry-view, connected-apps and provider constructors leave them null.
     */
    public Object permissionManager;
    public Object permissionReader;
    public Object permissionConfig;
    public Object executor;
    public Object database;
    public Object logger;
    /** Entry-view role: the formatters (as dataClient). */
    public Object formatterRegistry;
    /** Entry-view role: the third line of text, shown only when the entry has it (as valueView). */
    public Object caloriesView;
    /** Entry-view role: the device settings (as eventLogger). */
    public Object deviceInfoStore;
    /** Entry-view role: the frame of the route map (as roundView). */
    public Object mapContainer;
    /** Model-store role (the module of the per-class stores): the context, options, executor and serializer providers. */
    public Object contextProvider;
    public Object configProvider;
    public Object executorProvider;
    public Object serializerFactory;

    /**
     * Entry-view form: the title, status, value, round and map views are looked up by resource id
     * in the given view. That view must already contain them, because findViewById returns null
     * for a missing id and the TextView methods would then throw.
     */
    public DataEntryDetailViewPeer(DataEntryDetailView dataEntryDetailView, FormatterRegistry dataClient, DataEntryFormatter formatter, DeviceInfoStore deviceInfoStore) {
        this.context = dataEntryDetailView.getContext();
        this.dataClient = dataClient;
        this.formatter = formatter;
        this.titleView = (TextView) dataEntryDetailView.findViewById(2131362308);
        this.statusView = (TextView) dataEntryDetailView.findViewById(2131362313);
        this.valueView = (TextView) dataEntryDetailView.findViewById(2131362446);
        this.eventLogger = deviceInfoStore;
        this.roundView = (RoundView) dataEntryDetailView.findViewById(2131362354);
        this.mapView = (MapView) dataEntryDetailView.findViewById(2131362353);
        this.formatterRegistry = dataClient;
        this.caloriesView = this.valueView;
        this.deviceInfoStore = deviceInfoStore;
        this.mapContainer = this.roundView;
    }

    /**
     * Streams the set through PermissionFilter(18) and collects the accepted elements into a new
     * set; an empty input gives an empty set. filterVisibleItems below differs only in the filter
     * number.
     */
    public static final ImmutableIntSet filterEnabledItems(ImmutableIntSet immutableIntSet) {
        return (ImmutableIntSet) immutableIntSet.stream().filter(new PermissionFilter(18)).collect(ImmutableSetCollector.TO_SET);
    }

    public static final ImmutableIntSet filterVisibleItems(ImmutableIntSet immutableIntSet) {
        return (ImmutableIntSet) immutableIntSet.stream().filter(new PermissionFilter(17)).collect(ImmutableSetCollector.TO_SET);
    }

    /**
     * Works like the set filters above, but collects into a list.
     */
    public static final ImmutableList filterNonEmpty(ImmutableList immutableList) {
        Stream filter = immutableList.stream().filter(new PermissionFilter(3));
        int i = ImmutableList.INIT_FLAG;
        return (ImmutableList) filter.collect(ImmutableSetCollector.TO_LIST);
    }

    /**
     * Entry-view form: the formatter's date range and str become the two format arguments of
     * resource 2132017419; describeTimeRange below differs only in using the time range.
     */
    public final String describeDateRange(Instant instant, Instant instant2, String str) {
        return ((Context) this.context).getString(2132017419, new Object[]{((DataEntryFormatter) this.formatter).formatDateRange(instant, instant2), str});
    }

    public final String describeTimeRange(Instant instant, Instant instant2, String str) {
        return ((Context) this.context).getString(2132017419, new Object[]{((DataEntryFormatter) this.formatter).formatTimeRange(instant, instant2), str});
    }

    public final void setTitle(String str, String str2) {
        TextView titleView = (TextView) this.titleView;
        titleView.setText(str);
        titleView.setContentDescription(str2);
    }

    // Spellings some callers use: the title (time range), its description (date range), and the
    // second line.
    public final String formatDateRange(Instant start, Instant end, String appName) { return describeTimeRange(start, end, appName); }
    public final String formatDurationRange(Instant start, Instant end, String appName) { return describeDateRange(start, end, appName); }
    public final void setDetail(String text, String description) { setSubtitle(text, description); }

    /**
     * An empty str hides the status line instead of leaving a blank line, and a non-empty str
     * makes it visible again, so a reused, hidden view reappears. str must not be null, because
     * isEmpty is called on it.
     */
    public final void setSubtitle(String str, String str2) {
        if (!str.isEmpty()) {
            TextView textView = (TextView) this.statusView;
            textView.setVisibility(0);
            textView.setText(str);
            textView.setContentDescription(str2);
            return;
        }
        ((TextView) this.statusView).setVisibility(8);
    }

    /**
     * Connected-apps form: context holds the PermissionManager, formatter a PermissionReaderImpl
     * and statusView the Executor. Two futures are started side by side, one for all permission
     * groups and one for the rationale-activity query, and TaskCallable, wrapped by ErrorMapper,
     * is given both of them through whenAllSucceed on the statusView executor.
     */
    public final FutureResult loadPermissionRationale() {
        FutureResult allPermissionGroups = ((PermissionManager) this.context).getAllPermissionGroups();
        Intent intent = new Intent("androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE");
        Object obj = this.formatter;
        PermissionReaderImpl permissionReaderImpl = (PermissionReaderImpl) this.formatter;
        // queryRationaleActivities runs right here on the caller's thread, because it is an
        // argument; only the PermissionQuery built from its result is submitted to the reader's
        // executor.
        FutureResult rationaleFuture = Futures.submit(new PermissionQuery(obj, permissionReaderImpl.queryRationaleActivities(intent, 0), 11), permissionReaderImpl.executor);
        return Futures.whenAllSucceed(allPermissionGroups, rationaleFuture).callAsync(ErrorMapper.wrap(new TaskCallable(this, allPermissionGroups, rationaleFuture, 0)), (Executor) this.statusView);
    }

    /**
     * Auto-revoke form: eventLogger holds the Context and titleView the Duration built from the
     * constructor's seconds. Without usage-stats access the method returns the shared empty set
     * without querying anything.
     */
    public final ImmutableIntSet filterRecentApps(ImmutableIntSet immutableIntSet) {
        Context context = (Context) this.eventLogger;
        if (!Converters.canQueryUsageStats(context)) {
            return EmptyImmutableSet.EMPTY;
        }
        UsageStatsManager usageStatsManager = context.getSystemService(UsageStatsManager.class);
        long epochMilli = Instant.now().toEpochMilli();
        // The window start is now minus the duration, so with 3600 seconds the query covers the
        // last hour.
        long epochMilli2 = Instant.now().minus((TemporalAmount) this.titleView).toEpochMilli();
        // Keeps the input elements that are not produced by the usage stats, where the stats are
        // first filtered by RecentUsageFilter against the window start and then mapped by
        // PermissionMapper(2).
        SetView recentApps = SetView.difference(immutableIntSet, (ImmutableIntSet) usageStatsManager.queryUsageStats(2, epochMilli2, epochMilli).stream().filter(new RecentUsageFilter(epochMilli2)).map(new PermissionMapper(2)).collect(ImmutableSetCollector.TO_SET));
        // A fresh cutoff is taken after the query, so it falls slightly later than the window
        // start used above; RecentAppFilter checks the remaining elements against it.
        Instant minus = Instant.now().minus((TemporalAmount) this.titleView);
        return (ImmutableIntSet) recentApps.stream().filter(new RecentAppFilter(this, minus, 1)).collect(ImmutableSetCollector.TO_SET);
    }

    /**
     * Permission form with a Preconditions2 in formatter. fetchPermissionData and
     * addPendingCallbacks work on this form, but addDetailItem needs the form further down, which
     * stores a DeviceInfoStore in formatter.
     */
    public DataEntryDetailViewPeer(Preconditions2 preconditions2, EventLogger eventLogger, PermissionManager permissionManager, PermissionReader permissionReader, AllowlistChecker allowlistChecker, PermissionConfig permissionConfig, Executor executor, AsyncDatabase asyncDatabase, CardBinder cardBinder) {
        this.formatter = preconditions2;
        this.valueView = eventLogger;
        this.dataClient = permissionManager;
        this.titleView = permissionReader;
        this.context = allowlistChecker;
        this.mapView = permissionConfig;
        this.statusView = executor;
        this.roundView = asyncDatabase;
        this.eventLogger = cardBinder;
        this.permissionManager = permissionManager;
        this.permissionReader = permissionReader;
        this.permissionConfig = permissionConfig;
        this.executor = executor;
        this.database = asyncDatabase;
        this.logger = cardBinder;
    }

    /**
     * Wraps a ConnectedAppsLoader over this instance and str in a data task named by the same key
     * that addPendingCallbacks watches.
     */
    public final DataTask createAdditionalPermissionsSource(String str) {
        return new AdapterDataImpl(new ConnectedAppsLoader(this, str, 0), "KEY_ADDITIONAL_PERMISSIONS_GET_ADAPTER_DATA");
    }

    /**
     * Permission forms: calls grantPermissions for str with a one-element list holding the group,
     * has both watch keys follow the resulting future, records it with the CardBinder under
     * 227765, and returns that same future.
     */
    public final FutureResult fetchPermissionData(String str, PermissionGroup permissionGroup) {
        FutureResult replacePermissions = ((PermissionManager) this.dataClient).grantPermissions(str, ImmutableList.of(permissionGroup));
        addPendingCallbacks(replacePermissions);
        ((CardBinder) this.eventLogger).trackFuture(227765, replacePermissions);
        return replacePermissions;
    }

    /**
     * Adds at most one item. A history group gets a history item carrying instant, a background
     * group gets a background item, and the exercise-routes read group gets a routes item carrying
     * accessLevel, but only while the DeviceInfoStore in formatter has routesEnabled; any other
     * group adds nothing.
     */
    public final void addDetailItem(List list, PermissionGroup permissionGroup, boolean z, boolean z2, AccessLevel accessLevel, Instant instant) {
        HealthDataType groupType = permissionGroup.groupType;
        if (groupType == HealthDataType.HEALTH_DATA_HISTORY) {
            list.add(new HistoryReadPermissionItem(permissionGroup, z, z2, instant));
        } else if (groupType == HealthDataType.HEALTH_DATA_IN_BACKGROUND) {
            list.add(new BackgroundReadPermissionItem(permissionGroup, z, z2));
        } else if (permissionGroup.equals(PermissionGroup.EXERCISE_ROUTES_READ) && ((DeviceInfoStore) this.formatter).routesEnabled) {
            list.add(new ReadExerciseRoutesPermissionItem(permissionGroup, accessLevel, z2));
        }
    }

    /**
     * Watches the future under both keys: the adapter-data key that
     * createAdditionalPermissionsSource uses, and the connected-apps key.
     */
    public final void addPendingCallbacks(FutureResult future) {
        EventLogger eventLogger = (EventLogger) this.valueView;
        eventLogger.watch(future, "KEY_ADDITIONAL_PERMISSIONS_GET_ADAPTER_DATA");
        eventLogger.watch(future, "GET_CONNECTED_APPS");
    }

    /**
     * Permission form with the DeviceInfoStore in formatter, which addDetailItem needs; the other
     * final fields get the same objects as in the form above, only with the parameters in a
     * different order.
     */
    public DataEntryDetailViewPeer(EventLogger eventLogger, PermissionManager permissionManager, PermissionReader permissionReader, AllowlistChecker allowlistChecker, PermissionConfig permissionConfig, CardBinder cardBinder, Executor executor, AsyncDatabase asyncDatabase, DeviceInfoStore deviceInfoStore) {
        this.valueView = eventLogger;
        this.dataClient = permissionManager;
        this.titleView = permissionReader;
        this.context = allowlistChecker;
        this.mapView = permissionConfig;
        this.statusView = executor;
        this.roundView = asyncDatabase;
        this.eventLogger = cardBinder;
        this.formatter = deviceInfoStore;
        this.permissionManager = permissionManager;
        this.permissionReader = permissionReader;
        this.permissionConfig = permissionConfig;
        this.executor = executor;
        this.database = asyncDatabase;
        this.logger = cardBinder;
    }

    /**
     * Connected-apps form read by loadPermissionRationale: PermissionManager goes in context, the
     * PermissionReader in formatter (it must be a PermissionReaderImpl for that method's cast),
     * the first Executor in statusView and the second in titleView.
     */
    public DataEntryDetailViewPeer(PackageManagerWrapper packageManagerWrapper, PermissionReader permissionReader, PermissionManager permissionManager, AppCache appCache, AppRepository appRepository, ObjectRegistry objectRegistry, Executor executor, Executor executor2, AllowlistChecker allowlistChecker) {
        this.valueView = packageManagerWrapper;
        this.formatter = permissionReader;
        this.context = permissionManager;
        this.roundView = appCache;
        this.dataClient = appRepository;
        this.mapView = objectRegistry;
        this.statusView = executor;
        this.titleView = executor2;
        this.eventLogger = allowlistChecker;
    }

    public DataEntryDetailViewPeer(Provider valueHolder, Provider valueHolder2, Provider valueHolder3, Provider valueHolder4, Provider valueHolder5, Provider valueHolder6, Provider valueHolder7, Provider valueHolder8, Provider valueHolder9) {
        // getClass() is called only as a null check, so a null provider throws
        // NullPointerException here rather than on first use.
        valueHolder.getClass();
        this.valueView = valueHolder;
        valueHolder2.getClass();
        this.eventLogger = valueHolder2;
        valueHolder3.getClass();
        this.statusView = valueHolder3;
        valueHolder4.getClass();
        this.context = valueHolder4;
        valueHolder5.getClass();
        this.dataClient = valueHolder5;
        valueHolder6.getClass();
        this.roundView = valueHolder6;
        valueHolder7.getClass();
        this.formatter = valueHolder7;
        valueHolder8.getClass();
        this.titleView = valueHolder8;
        valueHolder9.getClass();
        this.mapView = valueHolder9;
    }

    public DataEntryDetailViewPeer(Context context, long j, PermissionManager permissionManager, Executor executor, AsyncDatabase asyncDatabase, PackageManagerWrapper packageManagerWrapper, OnboardingLauncher onboardingLauncher, OnboardingLauncher onboardingLauncher2, DataSyncManager dataSyncManager) {
        // j is a number of seconds; filterRecentApps subtracts this Duration from now, so j =
        // 86400 looks back one day.
        this.titleView = Duration.ofSeconds(j);
        this.eventLogger = context;
        this.context = permissionManager;
        this.statusView = executor;
        this.valueView = asyncDatabase;
        this.formatter = packageManagerWrapper;
        this.roundView = onboardingLauncher;
        this.dataClient = onboardingLauncher2;
        this.mapView = dataSyncManager;
        this.channelLauncher = onboardingLauncher;
        this.intentLauncher = onboardingLauncher2;
        this.permissionManager = permissionManager;
        this.executor = executor;
        this.database = asyncDatabase;
    }

    // Spelling some callers use (connected-apps role): the permission status of every app.
    public final FutureResult drain() { return loadPermissionRationale(); }
}
