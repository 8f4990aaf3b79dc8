/*
 * Implements Mapper as stateless selectors chosen by caseId: nothing is captured, so each case
 * derives its result from the input alone. The cases copy lists, sum counts, read fields of
 * MigrationStateProto or MigrationEnvelopeProto, or build fixed success or failure results. Cases
 * 14 and 15 substitute default instances for missing message fields, so callers never receive null
 * from them.
 */
package unnamed;

import java.time.Instant;
import java.util.Collections;
import java.util.stream.Stream;

import java.util.Iterator;
import java.util.List;

public final class SelectorFunction implements Mapper {
    private final int caseId;

    public SelectorFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object apply(Object input) {
        int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                StatisticsBundle bundle = (StatisticsBundle) input;
                ClientTag clientTag = ReadDataManager.readDataSourcesKey;
                // Copies the bundle's cumulative entries into an immutable list; the input is not
                // kept.
                return ImmutableList.copyOf(bundle.cumulative);
            }
            case 1:
                return ImmutableList.copyOf((List) input);
            case 2: {
                ImmutableList applications = (ImmutableList) input;
                Stream groups = applications.stream()
                        .filter(new PredicateSelector(17))
                        .map(new MappingFunction2(5));
                int count = ImmutableList.INIT_FLAG;
                ImmutableList groupsList = (ImmutableList) groups.collect(ImmutableSetCollector.TO_LIST);
                // At most two groups are kept; five entries that pass the filter give the first
                // two in stream order.
                if (groupsList.size() > 2) {
                    return groupsList.subList(0, 2);
                }
                return groupsList;
            }
            case 3:
                return !((ImmutableList) input).isEmpty();
            case 4: {
                List records = (List) input;
                // Sums the long each record maps to; an empty list gives 0.
                return records.stream()
                        .mapToLong(new EpochMillisExtractor(0))
                        .sum();
            }
            case 5: {
                List records = (List) input;
                return new SuccessResult();
            }
            case 6: {
                Void v = (Void) input;
                return new SuccessResult();
            }
            case 7: {
                Long start = (Long) input;
                // Milliseconds elapsed since start, measured against the current clock.
                return Instant.now().toEpochMilli() - start;
            }
            case 8: {
                Void v = (Void) input;
                ClassLookup logger = MigrationWorker2.LOGGER;
                return new FailureResult();
            }
            case 9: {
                Void v = (Void) input;
                ClassLookup logger = MigrationWorker2.LOGGER;
                return new SuccessResult();
            }
            case 10:
                return ((MigrationStateProto) input).startTimeMillis;
            case 11: {
                MigrationStateProto state = (MigrationStateProto) input;
                // Bit 2 guards durationMillis; without it the call throws IllegalStateException
                // instead of returning a default.
                if ((state.bitField & 2) != 0) {
                    return state.durationMillis;
                }
                throw new IllegalStateException("InsertMinSdkExtVersionTimestamp is not set");
            }
            case 12: {
                long sum = 0L;
                MigrationStateProto state = (MigrationStateProto) input;
                // Cases 12 and 16 add up every value in progressCounts or extraCounts; an empty
                // map gives 0.
                for (Iterator iterator = Collections.unmodifiableMap(state.progressCounts).values().iterator(); iterator.hasNext(); ) {
                    Long count = (Long) iterator.next();
                    sum += count;
                }
                return sum;
            }
            case 13: {
                MigrationStateProto state = (MigrationStateProto) input;
                // True exactly when bit 1 of bitField is set.
                return 1 == (state.bitField & 1);
            }
            case 14: {
                MigrationEnvelopeProto env = (MigrationEnvelopeProto) input;
                MigrationNameProto nameInfo = env.nameInfo;
                // A missing nameInfo becomes the default instance; case 15 does the same for
                // state.
                if (nameInfo == null) {
                    nameInfo = MigrationNameProto.DEFAULT_INSTANCE;
                }
                return nameInfo;
            }
            case 15: {
                MigrationEnvelopeProto env = (MigrationEnvelopeProto) input;
                MigrationStateProto payload = env.state;
                if (payload == null) {
                    payload = MigrationStateProto.DEFAULT_INSTANCE;
                }
                return payload;
            }
            case 16: {
                long sum = 0L;
                MigrationStateProto state = (MigrationStateProto) input;
                for (Iterator iterator = Collections.unmodifiableMap(state.extraCounts).values().iterator(); iterator.hasNext(); ) {
                    Long count = (Long) iterator.next();
                    sum += count;
                }
                return sum;
            }
            case 17: {
                MigrationStateProto state = (MigrationStateProto) input;
                // completed is read only when bit 8 is set; otherwise the result is false.
                if ((state.bitField & 8) != 0) {
                    return state.completed;
                }
                return false;
            }
            case 18: {
                ImmutableList summaries = (ImmutableList) input;
                Stream uids = summaries.stream()
                        .map(new MappingFunction2(17));
                int count = ImmutableList.INIT_FLAG;
                return (ImmutableList) uids.collect(ImmutableSetCollector.TO_LIST);
            }
            case 19: {
                // Wraps the input list with a count of 0.
                return new MigrationEntitiesResult((ImmutableList) input, 0L);
            }
            default: {
                // Any caseId outside 0 to 19 returns false.
                Void v = (Void) input;
                return false;
            }
        }
    }
}
