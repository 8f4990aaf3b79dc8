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
    public final TaskChain progressSource;
    public long lastReportedMillis = -1;

    public MigrationLogger(Executor executor, TaskChain taskChain, DataSyncManager dataSyncManager) {
        this.executor = executor;
        this.progressSource = taskChain;
        this.clearcutLogger = dataSyncManager;
    }

    public static ProtoBuilder createEventBuilder(MigrationEventType migrationEventType) {
        ProtoBuilder builder = DeviceInfo2.DEFAULT_INSTANCE.newBuilder();
        if (!builder.message.isMutable()) {
            builder.makeMutable();
        }
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) builder.message;
        deviceInfo2.apiLevel = migrationEventType.number;
        deviceInfo2.flags |= 1;
        return builder;
    }

    // Records the exception class, its error code if it has one, and a category for its message.
    public static void populateErrorDetails(ProtoBuilder protoBuilder, Throwable th) {
        String name = th.getClass().getName();
        if (!protoBuilder.message.isMutable()) {
            protoBuilder.makeMutable();
        }
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) protoBuilder.message;
        DeviceInfo2 deviceInfo22 = DeviceInfo2.DEFAULT_INSTANCE;
        name.getClass();
        deviceInfo2.flags |= 1024;
        deviceInfo2.osVersion = name;
        if (th instanceof MigrationException) {
            int errorCode = ((MigrationException) th).getErrorCode();
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo23 = (DeviceInfo2) protoBuilder.message;
            deviceInfo23.flags |= 2048;
            deviceInfo23.cpuCount = errorCode;
        } else if (th instanceof HealthConnectException) {
            int errorCode2 = ((HealthConnectException) th).getErrorCode();
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo24 = (DeviceInfo2) protoBuilder.message;
            deviceInfo24.flags |= 2048;
            deviceInfo24.cpuCount = errorCode2;
        }
        String message = th.getMessage();
        if (Preconditions2.isNullOrEmpty(message)) {
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo25 = (DeviceInfo2) protoBuilder.message;
            deviceInfo25.screenCount = 1;
            deviceInfo25.flags |= 4096;
        } else if (message.contains("is not the current foreground user")) {
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo26 = (DeviceInfo2) protoBuilder.message;
            deviceInfo26.screenCount = 2;
            deviceInfo26.flags |= 4096;
        } else {
            if (!protoBuilder.message.isMutable()) {
                protoBuilder.makeMutable();
            }
            DeviceInfo2 deviceInfo27 = (DeviceInfo2) protoBuilder.message;
            deviceInfo27.screenCount = 0;
            deviceInfo27.flags |= 4096;
        }
    }

    public final FluentFuture fetchMigrationCounts(ChunkCursor chunkCursor) {
        String entityType = chunkCursor.getEntityType();
        TaskChain taskChain = this.progressSource;
        FluentFuture withFailureLog = FutureCallbacks.withFailureLog(taskChain.getResultFuture().transform(new MigrationStepFunction(entityType, 14), (Executor) taskChain.delegate), "Failed to fetch handler start timestamp for: %s", entityType);
        FluentFuture withFailureLog2 = FutureCallbacks.withFailureLog(taskChain.getResultFuture().transform(new MigrationStepFunction(entityType, 11), (Executor) taskChain.delegate), "Failed to fetch number of entities to migrate for: %s", entityType);
        FluentFuture withFailureLog3 = FutureCallbacks.withFailureLog(taskChain.getResultFuture().transform(new MigrationStepFunction(entityType, 13), (Executor) taskChain.delegate), "Failed to fetch skipped entity count for: %s", entityType);
        return Preconditions2.allOf(withFailureLog, withFailureLog2, withFailureLog3).call(new MigrationTaskCallable(this, entityType, withFailureLog, withFailureLog2, withFailureLog3, 3), this.executor);
    }

    public final FluentFuture logCheckInProgress(Optional optional, String str, Optional optional2) {
        if (Build.VERSION.SDK_INT < 34) {
            return FluentFuture.from(ManagePermissionsEvent.INSTANCE);
        }
        TaskChain taskChain = this.progressSource;
        return FutureCallbacks.withFailureLog(taskChain.getTransformedResult(), "Failed to fetch MigrationProgress for CHECK_IN event.").transformAsync(new SwitchTask(this, str, optional, optional2, 2), this.executor);
    }

    public final void logError(Throwable th) {
        ProtoBuilder createEventBuilder = createEventBuilder(MigrationEventType.ERROR_OTHER);
        populateErrorDetails(createEventBuilder, th);
        logToLogcat(createEventBuilder);
    }

    public final FluentFuture logCheckInState(MigrationApiImpl driverRuntime, String str, Optional optional) {
        if (Build.VERSION.SDK_INT < 34) {
            return FluentFuture.from(ManagePermissionsEvent.INSTANCE);
        }
        return FutureCallbacks.withFailureLog(driverRuntime.getMigrationState(), "Failed to fetch migration state for CHECK_IN event.").transformAsync(new MigrationTask(this, str, optional, 7), this.executor);
    }

    public final void logToLogcat(ProtoBuilder protoBuilder) {
        DeviceInfo2 deviceInfo2 = (DeviceInfo2) protoBuilder.build();
        ProtoBuilder newBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
        if (!newBuilder.message.isMutable()) {
            newBuilder.makeMutable();
        }
        DataSyncManager dataSyncManager = this.clearcutLogger;
        MigrationEvent migrationEvent = (MigrationEvent) newBuilder.message;
        deviceInfo2.getClass();
        migrationEvent.deviceInfo = deviceInfo2;
        migrationEvent.flags |= 256;
        dataSyncManager.sanitizeAndSend((MigrationEvent) newBuilder.build());
        MigrationEventType forNumber = MigrationEventType.forNumber(deviceInfo2.apiLevel);
        if (forNumber == null) {
            forNumber = MigrationEventType.UNKNOWN;
        }
        switch (forNumber.ordinal()) {
            case 1:
                UnverifiedJobCallAllowanceCallStack atLevel = (UnverifiedJobCallAllowanceCallStack) LOGGER.atLevel();
                ((UnverifiedJobCallAllowanceCallStack) atLevel.withLocation("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 443, "MigrationLogger.java"))
                        .logWithTwoArgs(forNumber, deviceInfo2.uptime);
                return;
            case 2:
                UnverifiedJobCallAllowanceCallStack atLevel2 = (UnverifiedJobCallAllowanceCallStack) LOGGER.atLevel();
                ((UnverifiedJobCallAllowanceCallStack) atLevel2.withLocation("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 449, "MigrationLogger.java"))
                        .logWithThreeArgs("%s > handler: %s - number of entities to migrate: %s", forNumber, deviceInfo2.manufacturer, deviceInfo2.uptime);
                return;
            case 3:
                UnverifiedJobCallAllowanceCallStack atLevel3 = (UnverifiedJobCallAllowanceCallStack) LOGGER.atLevel();
                ((UnverifiedJobCallAllowanceCallStack) atLevel3.withLocation("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 455, "MigrationLogger.java"))
                        .logWithFiveArgs(forNumber, deviceInfo2.manufacturer, Duration.ofMillis(deviceInfo2.totalBytes), deviceInfo2.uptime, deviceInfo2.freeBytes);
                return;
            case 4:
                UnverifiedJobCallAllowanceCallStack atLevel4 = (UnverifiedJobCallAllowanceCallStack) LOGGER.atLevel();
                ((UnverifiedJobCallAllowanceCallStack) atLevel4.withLocation("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 466, "MigrationLogger.java"))
                        .logWithArgs("%s > total duration: %s - total number of entities to migrate: %s - total skipped entity count: %s", forNumber, Duration.ofMillis(deviceInfo2.totalBytes), deviceInfo2.uptime, deviceInfo2.freeBytes);
                return;
            default:
                UnverifiedJobCallAllowanceCallStack atLevel5 = (UnverifiedJobCallAllowanceCallStack) LOGGER.atLevel();
                ((UnverifiedJobCallAllowanceCallStack) atLevel5.withLocation("com/google/android/apps/healthdata/migration/MigrationLogger", "logToLogcat", 475, "MigrationLogger.java"))
                        .logWithArg("", forNumber);
                return;
        }
    }
}
