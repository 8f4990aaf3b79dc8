/*
 * Supplies recent data access entries. getEntries wraps a mode-zero EntriesLoader under one fixed
 * key, while createEntry and updateEntry build entries from access log rows that
 * RecentEntriesCallable feeds in one at a time. An entry starts from an app's first row, taking
 * its name and optional onboarding action from the app's config; each row merged into it then sets
 * the time and isToday flag and adds its data type to the read or written set.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Optional;

import java.util.concurrent.Executor;

public final class RecentDataAccessRepository {
    /**
     * Longest span between an entry's first row and a later row that is still merged into it.
     */
    public static final Duration DEDUP_WINDOW = Duration.ofMinutes(10L);
    /**
     * Longest span between an entry's previous row and the next one that is still merged into it.
     */
    public static final Duration MIN_UPDATE_GAP = Duration.ofMinutes(1L);
    /**
     * One key shared by every getEntries call, whatever cutoff instant is passed.
     */
    private static final ClientTag entriesKey = new ClientTag("RECENT_DATA_ACCESS_ENTRIES_KEY");
    public final Context context;
    private final boolean onboardingEnabled;
    public final PermissionConfig entryStore;
    public final ReadExerciseRoutesViews executorsProvider;
    public final Executor executor;
    public final DataTypeResolver dataTypeResolver;
    public final AsyncDatabase dataStore;

    public RecentDataAccessRepository(Context context, AsyncDatabase dataStore, boolean onboardingEnabled, PermissionConfig entryStore, DataTypeResolver dataTypeResolver, ReadExerciseRoutesViews executorsProvider, Executor executor) {
        this.context = context;
        this.dataStore = dataStore;
        this.onboardingEnabled = onboardingEnabled;
        this.entryStore = entryStore;
        this.dataTypeResolver = dataTypeResolver;
        this.executorsProvider = executorsProvider;
        this.executor = executor;
    }

    public final DataTask getEntries(Instant since, Optional options) {
        // Mode 0 selects the SQL path in EntriesLoader.
        final EntriesLoader loader = new EntriesLoader(this, since, options, 0);
        final ClientTag key = RecentDataAccessRepository.entriesKey;
        return new AdapterDataImpl(loader, key);
    }

    public final Event2 createEntry(final DataAccessLog log, final AppPermissionStatus config, final ImmutableIntSet list) {
        final Event2 event2 = new Event2(null);
        final RecentDataAccessEntryBuilder builder = new RecentDataAccessEntryBuilder(null);
        final String packageName = log.packageName;
        builder.packageName = packageName;
        Optional onboardingAction;
        // An onboarding action is looked up only when a config exists, its package is in list and
        // onboarding is enabled; in every other case it stays empty.
        if (config != null) {
            final String configPackageName = config.packageName;
            if (list.contains(configPackageName) && this.onboardingEnabled) {
                onboardingAction = DataTypeResolver.forPackage(this.context, configPackageName).map(new SwitchFunction2(this, config, 11));
            }
            else {
                onboardingAction = Optional.empty();
            }
        }
        else {
            onboardingAction = Optional.empty();
        }
        // Every branch above yields an Optional, so this throw is reached only if the package
        // lookup itself returned null.
        if (onboardingAction != null) {
            builder.onboardingAction = onboardingAction;
            String appName;
            if (config != null) {
                appName = config.appName;
            }
            else {
                // Without a config, the package name stands in as the displayed app name.
                appName = packageName;
            }
            builder.appName = appName;
            event2.builder = builder;
            // firstInstant anchors the merge window, and updateEntry below records the same row as
            // lastInstant.
            event2.firstInstant = log.instantTime;
            updateEntry(event2, log);
            return event2;
        }
        throw new NullPointerException("Null onboardingAction");
    }

    public static final void updateEntry(Event2 event2, final DataAccessLog dataAccessLog) {
        final ZoneId systemDefault = ZoneId.systemDefault();
        // Start of the current local day in the device's default zone; an access exactly at
        // midnight still counts as today because only instants before it fail the isAfter test.
        final Instant instant = Instant.now().atZone(systemDefault).toLocalDate().atStartOfDay(systemDefault).toInstant();
        final Instant instantTime = dataAccessLog.instantTime;
        event2.lastInstant = instantTime;
        final RecentDataAccessEntryBuilder recentDataAccessEntryBuilder = (RecentDataAccessEntryBuilder)event2.builder;
        // Rows arrive newest first, so each merged row moves instantTime earlier and the built
        // entry carries the oldest time of its group.
        recentDataAccessEntryBuilder.instantTime = instantTime;
        recentDataAccessEntryBuilder.isToday = !instant.isAfter(instantTime);
        // Marks isToday as set, which build requires before it will create an entry.
        recentDataAccessEntryBuilder.state = 1;
        // Only READ goes into the read set; any other access type is added to the written set.
        if (dataAccessLog.dataAccessType.equals(DataAccessType.READ)) {
            final DataTypeDefinition dataType = dataAccessLog.dataType;
            final RecentDataAccessEntryBuilder recentDataAccessEntryBuilder2 = (RecentDataAccessEntryBuilder)event2.builder;
            if (recentDataAccessEntryBuilder2.dataTypesRead == null) {
                recentDataAccessEntryBuilder2.dataTypesRead = new PermissionSetBuilder();
            }
            recentDataAccessEntryBuilder2.dataTypesRead.add(dataType);
            return;
        }
        final DataTypeDefinition dataType = dataAccessLog.dataType;
        final RecentDataAccessEntryBuilder recentDataAccessEntryBuilder3 = (RecentDataAccessEntryBuilder)event2.builder;
        if (recentDataAccessEntryBuilder3.dataTypesWritten == null) {
            recentDataAccessEntryBuilder3.dataTypesWritten = new PermissionSetBuilder();
        }
        recentDataAccessEntryBuilder3.dataTypesWritten.add(dataType);
    }
}
