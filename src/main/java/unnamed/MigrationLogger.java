/*
 * Builds migration telemetry events and reports each one twice: to the DataSyncManager as a
 * MigrationEvent, and to logcat as a formatted line. Events start as DeviceInfo2 builders from
 * createEventBuilder, get filled in by populateErrorDetails or by async steps, and end in
 * logToLogcat. The async methods read counts or progress through the shared task chain Holder and
 * the migration API. They log any failed fetch and hand the results to step objects that receive
 * this logger. Below SDK level 34 the check-in methods do nothing.
 */
package unnamed;

import android.health.connect.HealthConnectException;
import android.health.connect.migration.MigrationException;
import android.os.Build;

import java.time.Duration;
import java.util.Optional;

import java.util.concurrent.Executor;

public final class MigrationLogger {
    public static final ClassLookup LOGGER = ClassLookup.forName("com/google/android/apps/healthdata/migration/MigrationLogger");
    public final Executor executor;
    private final DataSyncManager clearcutLogger;
    /**
     * Task chain holder whose result future supplies stored migration progress; eventStore refers
     * to the same object.
     */
    public final Holder progressSource;
    // Spelling some callers use (the same progress store).
    public final Holder eventStore;
    public long lastReportedMillis = -1;

    public MigrationLogger(Executor executor, Holder taskChain, DataSyncManager dataSyncManager) {
        this.executor = executor;
        this.progressSource = taskChain;
        this.eventStore = taskChain;
        this.clearcutLogger = dataSyncManager;
    }

    /**
     * The event type's number goes into apiLevel with presence bit 1, and logToLogcat reads it
     * back to choose the log format.
     */
    public static ProtoBuilder createEventBuilder(MigrationEventType migrationEventType) {
        ProtoBuilder builder = DeviceInfo2.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.makeMutable();
        }
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) builder.instance;
        deviceInfo2.apiLevel = migrationEventType.number;
        deviceInfo2.flags |= 1;
        return builder;
    }

    // Records the exception class, its error code if it has one, and a category for its message.
    public static void populateErrorDetails(ProtoBuilder protoBuilder, Throwable th) {
        String name = th.getClass().getName();
        if (!protoBuilder.instance.isMutable()) {
            protoBuilder.makeMutable();
        }
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) protoBuilder.instance;
        DeviceInfo2 deviceInfo22 = DeviceInfo2.DEFAULT_INSTANCE;
        name.getClass();
        // Bit 1024 marks the exception class name stored in osVersion.
        deviceInfo2.flags |= 1024;
        deviceInfo2.osVersion = name;
        // Only MigrationException and HealthConnectException carry an error code, which goes into
        // cpuCount with bit 2048; other throwables leave that bit clear.
        if (th instanceof MigrationException) {
            int errorCode = ((MigrationException) th).getErrorCode();
            if (!protoBuilder.instance.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo23 = (DeviceInfo2) protoBuilder.instance;
            deviceInfo23.flags |= 2048;
            deviceInfo23.cpuCount = errorCode;
        } else if (th instanceof HealthConnectException) {
            int errorCode2 = ((HealthConnectException) th).getErrorCode();
            if (!protoBuilder.instance.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo24 = (DeviceInfo2) protoBuilder.instance;
            deviceInfo24.flags |= 2048;
            deviceInfo24.cpuCount = errorCode2;
        }
        String message = th.getMessage();
        // The message category goes into screenCount with bit 4096: 1 for a null or empty message,
        // 2 for the foreground-user message and 0 for anything else. For example, a
        // HealthConnectException with that message ends with bits 1024, 2048 and 4096 set and
        // category 2.
        if (Preconditions2.isNullOrEmpty(message)) {
            if (!protoBuilder.instance.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo25 = (DeviceInfo2) protoBuilder.instance;
            deviceInfo25.screenCount = 1;
            deviceInfo25.flags |= 4096;
        } else if (message.contains("is not the current foreground user")) {
            if (!protoBuilder.instance.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo26 = (DeviceInfo2) protoBuilder.instance;
            deviceInfo26.screenCount = 2;
            deviceInfo26.flags |= 4096;
        } else {
            if (!protoBuilder.instance.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo27 = (DeviceInfo2) protoBuilder.instance;
            deviceInfo27.screenCount = 0;
            deviceInfo27.flags |= 4096;
        }
    }

    /**
     * Three independent reads keyed by entity type fetch the handler's start timestamp, the
     * entities to migrate and the skipped count, using MigrationStepFunction kinds 14, 11 and 13.
     * whenAllSucceed waits for all three, and if any one fails, the combined future fails without
     * calling MigrationTaskCallable.
     */
    public final FluentFuture fetchMigrationCounts(ChunkCursor chunkCursor) {
        String entityType = chunkCursor.getEntityType();
        Holder taskChain = this.progressSource;
        FluentFuture withFailureLog = FutureCallbacks.withFailureLog(taskChain.getResultFuture().transform(new MigrationStepFunction(entityType, 14), (Executor) taskChain.delegate), "Failed to fetch handler start timestamp for: %s", entityType);
        FluentFuture withFailureLog2 = FutureCallbacks.withFailureLog(taskChain.getResultFuture().transform(new MigrationStepFunction(entityType, 11), (Executor) taskChain.delegate), "Failed to fetch number of entities to migrate for: %s", entityType);
        FluentFuture withFailureLog3 = FutureCallbacks.withFailureLog(taskChain.getResultFuture().transform(new MigrationStepFunction(entityType, 13), (Executor) taskChain.delegate), "Failed to fetch skipped entity count for: %s", entityType);
        return Futures.whenAllSucceed(withFailureLog, withFailureLog2, withFailureLog3).callAsync(new MigrationTaskCallable(this, entityType, withFailureLog, withFailureLog2, withFailureLog3, 3), this.executor);
    }

    public final FluentFuture logCheckInProgress(Optional optional, String str, Optional optional2) {
        // Below API 34 an already completed null future is returned and no event is built.
        if (Build.VERSION.SDK_INT < 34) {
            return FluentFuture.from(ImmediateFuture.NULL);
        }
        Holder taskChain = this.progressSource;
        // Progress is read from the holder, then SwitchTask builds the event from it and the given
        // arguments on this logger's executor.
        return FutureCallbacks.withFailureLog(taskChain.getTransformedResult(), "Failed to fetch MigrationProgress for CHECK_IN event.").transformAsync(new SwitchTask(this, str, optional, optional2, 2), this.executor);
    }

    public final void logError(Throwable th) {
        // Errors are reported at once as ERROR_OTHER events, without waiting on any future.
        ProtoBuilder createEventBuilder = createEventBuilder(MigrationEventType.ERROR_OTHER);
        populateErrorDetails(createEventBuilder, th);
        logToLogcat(createEventBuilder);
    }

    public final FluentFuture logCheckInState(MigrationApiImpl driverRuntime, String str, Optional optional) {
        if (Build.VERSION.SDK_INT < 34) {
            return FluentFuture.from(ImmediateFuture.NULL);
        }
        // Reads migration state from the given API, then MigrationTask builds the event on the
        // executor.
        return FutureCallbacks.withFailureLog(driverRuntime.getMigrationState(), "Failed to fetch migration state for CHECK_IN event.").transformAsync(new MigrationTask(this, str, optional, 7), this.executor);
    }

    // Spelling some callers use: logs a finished handler's counts.
    public final FluentFuture logEvent(ChunkCursor chunkCursor) { return fetchMigrationCounts(chunkCursor); }

    // Spelling some callers use.
    public final void logEvent(ProtoBuilder protoBuilder) {
        logToLogcat(protoBuilder);
    }

    public final void logToLogcat(ProtoBuilder protoBuilder) {
        // Building fixes the event's contents; the event is attached as deviceInfo with bit 256
        // and sent before anything is logged locally.
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) protoBuilder.build();
        ProtoBuilder newBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
        if (!newBuilder.instance.isMutable()) {
            newBuilder.makeMutable();
        }
        DataSyncManager dataSyncManager = this.clearcutLogger;
        MigrationEvent migrationEvent = (MigrationEvent) newBuilder.instance;
        deviceInfo2.getClass();
        migrationEvent.deviceInfo = deviceInfo2;
        migrationEvent.flags |= 256;
        dataSyncManager.sanitizeAndSend((MigrationEvent) newBuilder.build());
        MigrationEventType forNumber = MigrationEventType.forNumber(deviceInfo2.apiLevel);
        // Numbers with no matching type fall back to UNKNOWN, so the switch always has a value.
        if (forNumber == null) {
            forNumber = MigrationEventType.UNKNOWN;
        }
        // Dispatch is on ordinal rather than number, so reordering the MigrationEventType
        // constants changes which format each type gets.
        switch (forNumber.ordinal()) {
            case 1:
                LogApi atLevel = (LogApi) LOGGER.atLevel();
                ((LogApi) atLevel.withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 443, "MigrationLogger.java"))
                        .log(forNumber, deviceInfo2.uptime);
                return;
            case 2:
                LogApi atLevel2 = (LogApi) LOGGER.atLevel();
                ((LogApi) atLevel2.withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 449, "MigrationLogger.java"))
                        .log("%s > handler: %s - number of entities to migrate: %s", forNumber, deviceInfo2.manufacturer, deviceInfo2.uptime);
                return;
            // Duration.ofMillis turns totalBytes into a readable span, so 90000 prints as PT1M30S;
            // the handler name comes from manufacturer and the counts from uptime and freeBytes.
            case 3:
                LogApi atLevel3 = (LogApi) LOGGER.atLevel();
                ((LogApi) atLevel3.withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 455, "MigrationLogger.java"))
                        .log(forNumber, deviceInfo2.manufacturer, Duration.ofMillis(deviceInfo2.totalBytes), deviceInfo2.uptime, deviceInfo2.freeBytes);
                return;
            case 4:
                LogApi atLevel4 = (LogApi) LOGGER.atLevel();
                ((LogApi) atLevel4.withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 466, "MigrationLogger.java"))
                        .log("%s > total duration: %s - total number of entities to migrate: %s - total skipped entity count: %s", forNumber, Duration.ofMillis(deviceInfo2.totalBytes), deviceInfo2.uptime, deviceInfo2.freeBytes);
                return;
            default:
                LogApi atLevel5 = (LogApi) LOGGER.atLevel();
                ((LogApi) atLevel5.withInjectedLogSite("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 475, "MigrationLogger.java"))
                        .log("", forNumber);
                return;
        }
    }

    // Spelling some callers use.
    public final FluentFuture processResult(Optional optional, String str, Optional optional2) { return logCheckInProgress(optional, str, optional2); }
}
