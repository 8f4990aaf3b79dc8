/*
 * Implements Mapper as small migration and permission steps chosen by caseId, each working on the
 * single captured delegate. Several cases read or rewrite MigrationEnvelopeProto and
 * MigrationStateProto values through copy-and-modify builders. Others build card info or delete
 * requests, map worker errors to retry or failure results, or return the delegate unchanged. Case
 * 19 post-processes the deletion result that MigrationFunction case 9 produces.
 */
package unnamed;

import android.content.Context;
import android.health.connect.migration.MigrationException;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.List;
import java.util.function.Function;

public final class MigrationStepFunction implements Mapper {
    /**
     * Values 0 to 19 pick a case; any other value runs the default, which filters recent apps.
     */
    private final int caseId;
    public final Object delegate;

    public MigrationStepFunction(Object delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object input) {
        int caseId = this.caseId;
        Object state = this.delegate;
        switch (caseId) {
            case 0: {
                Optional optional = (Optional) input;
                RequestBuilder builder = new RequestBuilder(null);
                // The cutoff is one calendar month before today in the system zone; a date
                // qualifies only if it is strictly after it, so a date exactly one month back gets
                // the fallback interval.
                LocalDate cutoff = Instant.now().atZone(ZoneId.systemDefault())
                        .toLocalDate()
                        .minusMonths(1L);
                if (optional.isPresent() && ((LocalDate) optional.get()).isAfter(cutoff)) {
                    ExtendedDataType dataType = (ExtendedDataType) state;
                    ResultBuilder selector = new ResultBuilder(dataType);
                    builder.addTimestamp(new DataDeleteResult(selector));
                    // The interval runs from the date's start of day to the next day's start in
                    // the system zone, so it covers one local day, which is 23 or 25 hours across
                    // a daylight-saving change.
                    builder.timeSpec = TimeInterval.ofInstants(
                            ((LocalDate) optional.get()).atStartOfDay(ZoneId.systemDefault()).toInstant(),
                            ((LocalDate) optional.get()).atStartOfDay(ZoneId.systemDefault()).plusDays(1L).toInstant());
                } else {
                    // Without a recent date, no DataDeleteResult is added and the interval comes
                    // from a fresh IntervalBuilder.
                    builder.timeSpec = (TimeInterval) new IntervalBuilder().build();
                }
                return builder.buildSeries();
            }
            case 1: {
                // Only the first session is used; start, end and duration all come from it.
                SessionRecord session = (SessionRecord) ((ImmutableList) input).get(0);
                Instant startInstant = session.startTime;
                Instant endInstant = session.endTime;
                if (session == null || startInstant == null || endInstant == null) {
                    return Optional.empty();
                }
                Object formatter = state;
                AggregationCardInfoBuilder builder = new AggregationCardInfoBuilder();
                builder.startTime = startInstant;
                builder.endTime = endInstant;
                ObjectRegistry formatterRegistry = ((ReadDataManager) formatter).permissionChecker;
                Duration duration = session.duration;
                Context context = (Context) formatterRegistry.holder;
                // Title and subtitle wrap the same string resource around the numeric and the
                // short duration formats.
                String title = formatterRegistry.getString2(context.getString(2132018093,
                        EntryViewHelper.formatDurationNumeric(context, duration)));
                String subtitle = formatterRegistry.getString2(context.getString(2132018093,
                        EntryViewHelper.formatDurationShort(context, duration)));
                builder.totals = Optional.of(new DataTypeTotalStrings3(title, subtitle)).get();
                // The group comes from the session's applicationInfo rather than from a data type.
                builder.setGroup(PermissionGroupMapper.groupOf(session.applicationInfo));
                return Optional.of(builder.build());
            }
            case 2: {
                Void v = (Void) input;
                // A missing preference reads as false.
                return SampleChecks.preferencesOf((Context) ((ReportBuilder) state).buffer)
                        .getBoolean("RESTORE_FROM_BACKUP_FINISHED", false);
            }
            case 3: {
                // Cases 3, 4, 5, 7 and 12 ignore their input and return the delegate, turning a
                // completed stage into a fixed value.
                return state;
            }
            case 4: {
                Void v = (Void) input;
                return state;
            }
            case 5: {
                Void v = (Void) input;
                return state;
            }
            case 6: {
                Throwable t = (Throwable) input;
                MigrationWorker2 worker = (MigrationWorker2) state;
                ClassLookup logger = MigrationWorker2.LOGGER;
                ((LogApi) ((LogApi) ((LogApi) logger.atSevere()).withCause(t))
                        .withLogSite("com/google/android/apps/healthdata/migration/MigrationWorker", "handleError", 257, "MigrationWorker.java"))
                        .log();
                worker.migrationLogger.logError(t);
                // Only a MigrationException with error code 3 returns a retry; every other
                // throwable, including other codes, becomes a failure after being logged in both
                // places.
                if (t instanceof MigrationException &&
                        ((MigrationException) t).getErrorCode() == 3) {
                    return new RetryResult();
                }
                return new FailureResult();
            }
            case 7: {
                Void v = (Void) input;
                ClassLookup logger = MigrationWorker2.LOGGER;
                return state;
            }
            case 8: {
                Object bytes = input;
                ProtoBuilder event = MigrationLogger.createEventBuilder(MigrationEventType.MIGRATION_WORKER_COMPLETE);
                MigrationWorker2 worker = (MigrationWorker2) state;
                MigrationLogger logger2 = worker.migrationLogger;
                // A lastReportedMillis of -1 skips the elapsed time, so the event is logged
                // without bit 2 or totalBytes.
                if (logger2.lastReportedMillis != -1L) {
                    // totalBytes receives the milliseconds since lastReportedMillis; a stored 1000
                    // read at 4000 gives 3000.
                    long delta = Instant.now().toEpochMilli() - logger2.lastReportedMillis;
                    if (!event.instance.isMutable()) {
                        event.copyOnWrite();
                    }
                    DeviceInfo2 info = (DeviceInfo2) event.instance;
                    DeviceInfo2 defaultInstance = DeviceInfo2.DEFAULT_INSTANCE;
                    info.flags |= 2;
                    info.totalBytes = delta;
                }
                logger2.logToLogcat(event);
                // The input passes through unchanged.
                return bytes;
            }
            case 9: {
                MigrationEnvelopeProto envelope = (MigrationEnvelopeProto) input;
                // The builder starts as a copy of envelope, so every field other than state is
                // kept.
                ProtoBuilder builder = (ProtoBuilder) envelope.a(5, null);
                builder.mergeFrom(envelope);
                MigrationStateProto payload = envelope.state;
                // A missing state is replaced by the default instance, so the updater never
                // receives null.
                if (payload == null) {
                    payload = MigrationStateProto.DEFAULT_INSTANCE;
                }
                Function updater = (Function) state;
                MigrationStateProto newPayload = (MigrationStateProto) updater.apply(payload);
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                MigrationEnvelopeProto target = (MigrationEnvelopeProto) builder.instance;
                // Fails with NullPointerException if the updater returned null, before anything is
                // stored.
                newPayload.getClass();
                target.state = newPayload;
                int i = target.bitField | 2;
                target.bitField = i;
                return (MigrationEnvelopeProto) builder.build();
            }
            case 10: {
                MigrationEnvelopeProto envelope = (MigrationEnvelopeProto) input;
                ProtoBuilder builder = (ProtoBuilder) envelope.a(5, null);
                builder.mergeFrom(envelope);
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                Object profileInfo = state;
                MigrationEnvelopeProto target = (MigrationEnvelopeProto) builder.instance;
                MigrationEnvelopeProto defaultInstance = MigrationEnvelopeProto.DEFAULT_INSTANCE;
                profileInfo.getClass();
                target.nameInfo = (MigrationNameProto) profileInfo;
                // Bit 1 is set along with nameInfo; the rest of the envelope is copied unchanged.
                target.bitField = target.bitField | 1;
                return (MigrationEnvelopeProto) builder.build();
            }
            case 11: {
                MigrationStateProto payload = (MigrationStateProto) input;
                Object key = state;
                // Cases 11, 13 and 14 look up a count by key in extraCounts, progressCounts and
                // entityCounts; a missing key throws IllegalArgumentException instead of returning
                // 0.
                Long count = (Long) payload.extraCounts.get(key);
                if (count == null) {
                    throw new IllegalArgumentException();
                }
                return count;
            }
            case 12: {
                Void v = (Void) input;
                return state;
            }
            case 13: {
                MigrationStateProto payload = (MigrationStateProto) input;
                Object key = state;
                Long count = (Long) payload.progressCounts.get(key);
                if (count == null) {
                    throw new IllegalArgumentException();
                }
                return count;
            }
            case 14: {
                MigrationStateProto payload = (MigrationStateProto) input;
                Object key = state;
                Long count = (Long) payload.entityCounts.get(key);
                if (count == null) {
                    throw new IllegalArgumentException();
                }
                return count;
            }
            case 15: {
                long backoffMillis = (Long) input;
                MigrationEntityWriter writer = (MigrationEntityWriter) state;
                // Returns true only while backoffMillis is below the writer's retryBackoff; with
                // retryBackoff 1000, 999 gives true and 1000 gives false.
                boolean result = backoffMillis >= writer.retryBackoff;
                return !result;
            }
            case 16: {
                ImmutableList permissions = (ImmutableList) input;
                ClassLookup logger = PermissionManager.logger;
                Object info = state;
                return new ApplicationRecordAndPermissionGroups((ApplicationInfoRecord) info, permissions);
            }
            case 17: {
                ApplicationInfoRecord info = (ApplicationInfoRecord) input;
                int matchStatus = PermissionManager.tokenMatchStatus((String) state, info);
                // True only for match status 1; any other status rejects the application.
                return matchStatus == 1;
            }
            case 18: {
                Boolean present = (Boolean) input;
                ClassLookup logger = PermissionManager.logger;
                // false yields EmptyList.EMPTY and true the delegate; a null Boolean throws
                // NullPointerException on unboxing.
                Object fallback = !present.booleanValue() ? EmptyList.EMPTY : state;
                return fallback;
            }
            case 19: {
                // Expands the groups into permissions and keeps those that pass a SwitchPredicate
                // built on the delegate.
                Stream filtered = PermissionGroupMapper.expandToPermissions((List) input).stream()
                        .filter(new SwitchPredicate(state, 6));
                int count = ImmutableList.INIT_FLAG;
                return (ImmutableList) filtered.collect(ImmutableSetCollector.TO_LIST);
            }
            default: {
                ImmutableIntSet set = (ImmutableIntSet) input;
                // Runs for any caseId outside 0 to 19.
                return ((DataEntryDetailViewPeer) state).filterRecentApps(set);
            }
        }
    }
}
