/*
 * Turns finished futures into a result in one of two modes. Mode zero groups access log rows,
 * which arrive newest first, into per-app entries: a row joins its app's open entry when it lies
 * within ten minutes of the entry's first row and one minute of its previous row; otherwise the
 * open entry is built and a new one starts. Open entries left at the end are added too, then
 * everything is sorted in descending order and capped when a limit is present. The other mode
 * checks that a list is non-empty and packs three results into a DataEntryLoadResult.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.Temporal;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class RecentEntriesCallable implements Callable {
    private final int mode;
    public final Optional limit;
    public final FutureResult dataAccessLogs;
    public final FutureResult onboardingActions;
    public final FutureResult readPermissions;
    public final Object repository;

    public RecentEntriesCallable(RecentDataAccessRepository repository, FutureResult dataAccessLogs, FutureResult onboardingActions, FutureResult readPermissions, Optional limit, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.dataAccessLogs = dataAccessLogs;
        this.onboardingActions = onboardingActions;
        this.readPermissions = readPermissions;
        this.limit = limit;
    }

    @Override
    public final Object call() throws Exception {
        int mode = this.mode;
        FutureResult dataAccessLogs = this.dataAccessLogs;
        if (mode != 0) {
            DataKey dataPointKey = DataReader.DATA_POINT_KEY;
            // An empty list throws SecurityException, with the limit value formatted into the
            // message.
            if (((ImmutableList) Futures.getDone(dataAccessLogs)).isEmpty()) {
                Optional limit = this.limit;
                throw new SecurityException(String.format("%s lacks read permission to read the data point.", limit));
            }
            FutureResult readPermissions = this.readPermissions;
            FutureResult onboardingActions = this.onboardingActions;
            // In this mode repository holds the FluentFuture given to the second constructor.
            IntervalDataRecord record = (IntervalDataRecord) Futures.getDone((Future) this.repository);
            String name = (String) Futures.getDone(onboardingActions);
            UnitsPreferences unitsPreferences = (UnitsPreferences) Futures.getDone(readPermissions);
            return new DataEntryLoadResult(Optional.of(record), name, unitsPreferences);
        }
        ImmutableList logs = (ImmutableList) Futures.getDone(dataAccessLogs);
        ImmutableMap configs = (ImmutableMap) Futures.getDone(this.onboardingActions);
        ImmutableIntSet readPermissions = (ImmutableIntSet) Futures.getDone(this.readPermissions);
        // No rows gives the shared empty list without creating any entries.
        if (logs.isEmpty()) {
            return EmptyList.EMPTY;
        }
        List list = new ArrayList<>();
        // Holds one open entry per package name, while list collects the entries already built.
        Map map = new HashMap<>();
        int size = logs.size();
        int i = 0;
        Optional limit;
        while (true) {
            limit = this.limit;
            if (i >= size) {
                break;
            }
            Object repository = this.repository;
            DataAccessLog log = (DataAccessLog) logs.get(i);
            String packageName = log.packageName;
            Event2 event = (Event2) map.get(packageName);
            if (event == null) {
                AppPermissionStatus config = (AppPermissionStatus) configs.get(packageName);
                map.put(packageName, ((RecentDataAccessRepository) repository).createEntry(log, config, readPermissions));
            } else {
                // Rows come newest first, so both spans are non-negative; with first row at 12:10
                // and previous at 12:05, a row at 12:04:30 is 5.5 and 0.5 minutes away and merges,
                // while one at 12:03 is 2 minutes past the previous row and starts a new entry.
                Instant instantTime = log.instantTime;
                // Accesses by the same app close enough in time are merged into one entry.
                if (Duration.between(instantTime, (Temporal) event.firstInstant).compareTo(RecentDataAccessRepository.DEDUP_WINDOW) <= 0
                        && Duration.between(instantTime, (Temporal) event.lastInstant).compareTo(RecentDataAccessRepository.MIN_UPDATE_GAP) <= 0) {
                    RecentDataAccessRepository.updateEntry(event, log);
                } else {
                    // Closes the app's open entry and starts a new one from this row, so one app
                    // can appear as several entries.
                    list.add(((RecentDataAccessEntryBuilder) event.builder).build());
                    map.remove(packageName);
                    AppPermissionStatus config = (AppPermissionStatus) configs.get(packageName);
                    map.put(packageName, ((RecentDataAccessRepository) repository).createEntry(log, config, readPermissions));
                    // With a limit and at least three finished entries, the scan stops once no
                    // open entry matches the SwitchPredicate test against the smallest
                    // MappingFunction3(14) value among the finished ones.
                    if (limit.isPresent()) {
                        int count = list.size();
                        ((Integer) limit.get()).intValue();
                        if (count >= 3) {
                            Instant oldest = (Instant) list.stream().map(new MappingFunction3(14))
                                    .min(Comparator.naturalOrder()).get();
                            if (map.values().stream().noneMatch(new SwitchPredicate(oldest, 19))) {
                                break;
                            }
                        }
                    }
                }
            }
            i++;
        }
        // Every entry still open is converted and added to the list, so each app's last group
        // appears in the result.
        map.values().stream().map(new MappingFunction3(15)).forEach(new SwitchConsumer(list, 0));
        // Sorted in descending order of the MappingFunction3(14) key.
        Stream stream = list.stream()
                .sorted(Comparator.comparing(new MappingFunction3(14)).reversed());
        long maxEntries;
        // Whenever a limit is present at most three entries are returned, whatever its value;
        // without one the whole list is returned.
        if (limit.isPresent()) {
            ((Integer) limit.get()).intValue();
            maxEntries = 3L;
        } else {
            maxEntries = list.size();
        }
        return (ImmutableList) stream.limit(maxEntries).collect(ImmutableSetCollector.TO_LIST);
    }

    /**
     * Constructor for the non-zero mode, where repository holds a future and limit is only used in
     * the error message.
     */
    public RecentEntriesCallable(FutureResult dataAccessLogs, Optional limit, FluentFuture repository, FutureResult onboardingActions, FutureResult readPermissions, int mode) {
        this.mode = mode;
        this.dataAccessLogs = dataAccessLogs;
        this.limit = limit;
        this.repository = repository;
        this.onboardingActions = onboardingActions;
        this.readPermissions = readPermissions;
    }
}
