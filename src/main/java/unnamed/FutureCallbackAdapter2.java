/*
 * Bridges the outcome of an asynchronous request to a result callback and records metrics for it.
 * Each outcome is first handed to the delegate. Only if that call returns does the class build a
 * MigrationEvent from the owner's builder, tagged durationMs 1 for success or 2 for failure, and
 * send it through the dispatcher's responder. It then logs a status proto, 2 on success or 3 on
 * failure, through the dispatcher's connector. Failures all go through sendError, which is also
 * the fallback when returning a success result fails with a too-large transaction.
 */
package unnamed;

import android.os.RemoteException;
import android.os.TransactionTooLargeException;

public final class FutureCallbackAdapter2 implements FutureCallback2 {
    private final MetricsEventBuilder builder;
    private final ResultCallback2 delegate;

    public FutureCallbackAdapter2(MetricsEventBuilder builder, ResultCallback2 delegate) {
        this.builder = builder;
        this.delegate = delegate;
    }

    /**
     * Reports errorCode to the delegate, then records the failure: the stats get durationMs 2 and
     * batchSize set to the error's typeId, so a failure with code 10007 is logged with batchSize
     * 10007. A RemoteException from the delegate skips both metric steps and is only logged.
     */
    private final void sendError(TypedValue errorCode) {
        try {
            // the delegate may raise RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            this.delegate.onResult(errorCode);
            MetricsEventBuilder builder = this.builder;
            int code = errorCode.typeId;
            RequestDispatcher d = builder.owner;
            DataSyncManager r = d.responder;

            ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
            ProtoBuilder migrationStatsBuilder = builder.buildEventProto();
            // Each direct write first checks that the builder's instance is mutable and copies it
            // if not, so the write lands on a private copy; bit 0x10 marks durationMs as set and
            // bit 0x20 marks batchSize.
            if (!migrationStatsBuilder.instance.isMutable()) {
                migrationStatsBuilder.copyOnWrite();
            }
            MigrationStats mutableStats = (MigrationStats) migrationStatsBuilder.instance;
            mutableStats.durationMs = 2;
            mutableStats.bitField0 |= 0x10;
            if (!migrationStatsBuilder.instance.isMutable()) {
                migrationStatsBuilder.copyOnWrite();
            }
            mutableStats = (MigrationStats) migrationStatsBuilder.instance;
            mutableStats.bitField0 |= 0x20;
            mutableStats.batchSize = code;
            MigrationStats stats = (MigrationStats) migrationStatsBuilder.build();
            if (!eventBuilder.instance.isMutable()) {
                eventBuilder.copyOnWrite();
            }
            MigrationEvent event = (MigrationEvent) eventBuilder.instance;
            // Fails with a NullPointerException if build returned null, before the stats are
            // attached and flag bit 1 marks them present.
            stats.getClass();
            event.stats = stats;
            event.flags |= 1;
            r.sanitizeAndSend((MigrationEvent) eventBuilder.build());

            ProtoBuilder statusProtoBuilder = builder.buildStatusProto(3);
            d.connector.logExampleCollection((ExampleInput) statusProtoBuilder.build());
        } catch (RemoteException e) {
            LogSupport.logWithCause(RequestDispatcher.LOGGER.atSevere(), "Failed to send back ErrorStatus",
                    "com/google/android/apps/healthdata/service/HealthDataServiceImpl$FutureCallbackAdapter",
                    "failWithError", '\u03b8', "HealthDataServiceImpl.java", e);
        }
    }

    @Override
    public final void onFailure(Throwable throwable) {
        // Exceptions that carry their own error code keep it; anything else is logged and reported
        // under code 10007 with the exception's message, which may be null.
        if (throwable instanceof HealthDataException) {
            TypedValue code = ((HealthDataException) throwable).getErrorCode();
            sendError(code);
            return;
        }

        LogSupport.logWithCause(RequestDispatcher.LOGGER.atSevere(), "Internal error",
                "com/google/android/apps/healthdata/service/HealthDataServiceImpl$FutureCallbackAdapter", "onFailure",
                '\u03ae', "HealthDataServiceImpl.java", throwable);
        String message = throwable.getMessage();
        sendError(new TypedValue(10007, message, null));
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            // the delegate may raise RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            // The delegate receives the result before any metrics are built; if it throws, no
            // success event or status is recorded.
            this.delegate.onSuccess(result);

            MetricsEventBuilder builder = this.builder;
            RequestDispatcher d = builder.owner;
            DataSyncManager r = d.responder;

            ProtoBuilder eventBuilder = MigrationEvent.DEFAULT_INSTANCE.newBuilder();
            ProtoBuilder migrationStatsBuilder = builder.buildEventProto();
            if (!migrationStatsBuilder.instance.isMutable()) {
                migrationStatsBuilder.copyOnWrite();
            }
            MigrationStats mutableStats = (MigrationStats) migrationStatsBuilder.instance;
            // durationMs 1 tags the event as a success, against 2 in sendError; no batchSize is
            // written on this path.
            mutableStats.durationMs = 1;
            mutableStats.bitField0 |= 0x10;
            MigrationStats stats = (MigrationStats) migrationStatsBuilder.build();
            if (!eventBuilder.instance.isMutable()) {
                eventBuilder.copyOnWrite();
            }
            MigrationEvent event = (MigrationEvent) eventBuilder.instance;
            stats.getClass();
            event.stats = stats;
            event.flags |= 1;
            r.sanitizeAndSend((MigrationEvent) eventBuilder.build());

            // Status 2 marks success, where sendError logs 3.
            ProtoBuilder statusProtoBuilder = builder.buildStatusProto(2);
            d.connector.logExampleCollection((ExampleInput) statusProtoBuilder.build());
        } catch (RemoteException e) {
            // A reply too large for the binder transaction is sent again as error 10010 through
            // sendError, so the caller still gets an answer and a failure event is recorded; every
            // RemoteException, this one included, is then logged.
            if (e instanceof TransactionTooLargeException) {
                String message = e.getMessage();
                sendError(new TypedValue(10010, message, null));
            }
            LogSupport.logWithCause(RequestDispatcher.LOGGER.atSevere(), "Failed to send back onSuccess response",
                    "com/google/android/apps/healthdata/service/HealthDataServiceImpl$FutureCallbackAdapter",
                    "onSuccess", '\u03a4', "HealthDataServiceImpl.java", e);
        }
    }
}
