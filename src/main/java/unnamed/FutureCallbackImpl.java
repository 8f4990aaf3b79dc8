/*
 * One mapper whose caseIndex picks how a future's outcome is handled, and the three Object fields
 * carry different things in each case. For case 0 they hold a RequestDispatcher and two task
 * arguments. For case 1 they hold a MigrationEntityWriter, a ChunkCursor and a collection of
 * entity ids. Otherwise they hold the fallback value, a log format string and its argument array,
 * which is the shape the second constructor fills.
 */
package unnamed;

import java.util.Optional;

import java.util.Collection;
import java.util.List;

public final class FutureCallbackImpl implements Mapper {
    // 0: register for data notifications; 1: log a failed chunk deletion; otherwise: log and fall back to a default value.
    private final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public FutureCallbackImpl(Object firstArg, Object secondArg, List thirdArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Parameters fill the fields they are named after, not their positions: the Optional third
     * parameter becomes firstArg, which the fallback branch returns.
     */
    public FutureCallbackImpl(String secondArg, Object[] thirdArg, Optional firstArg, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    @Override
    public final Object apply(Object o) {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                // In the fallback branch, o must be the Throwable: it becomes the log cause,
                // secondArg is formatted with thirdArg's elements, and firstArg is returned so the
                // failure turns into an ordinary value.
                Throwable e = (Throwable) o;
                LogApi logger = (LogApi) ((LogApi) ((LogApi) FutureCallbacks.LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/android/apps/healthdata/util/FutureUtils", "errorToSuccessfulFuture", 53, "FutureUtils.java");
                Object thirdArg = this.thirdArg;
                logger.log((String) this.secondArg, (Object[]) thirdArg);
                return this.firstArg;
            }
            Throwable e = (Throwable) o;
            Object secondArg = this.secondArg;
            String s = ((ChunkCursor) secondArg).getHandlerName();
            ProtoBuilder eventBuilder = MigrationLogger.createEventBuilder(MigrationEventType.ERROR_FAILED_TO_DELETE_AFTER_WRITE);
            // The field writes below must go to a mutable message, so the builder copies its
            // instance first when it is not mutable.
            if (!eventBuilder.instance.isMutable()) {
                eventBuilder.copyOnWrite();
            }
            Object firstArg = this.firstArg;
            Object thirdArg = this.thirdArg;
            DeviceInfo2 deviceInfo = (DeviceInfo2) eventBuilder.instance;
            DeviceInfo2 defaultInstance = DeviceInfo2.DEFAULT_INSTANCE;
            // The 128 bit is ORed in and the other flag bits are kept.
            deviceInfo.flags = 128 | deviceInfo.flags;
            deviceInfo.manufacturer = s;
            ((MigrationEntityWriter) firstArg).eventLogger.logEvent(eventBuilder);
            ((LogApi) ((LogApi) ((LogApi) MigrationEntityWriter.LOGGER.atWarning()).withCause(e)).withInjectedLogSite("com/google/android/apps/healthdata/migration/writer/DefaultMigrationEntityWriter", "maybeDeleteChunk", 318, "DefaultMigrationEntityWriter.java")).log("Failed to delete: handler=%s, entityIds=%s", ((ChunkCursor) secondArg).getHandlerName(), ((Collection) thirdArg).stream().map(new MappingFunction2(18)).collect(ImmutableSetCollector.TO_LIST));
            // Case 1 returns null instead of rethrowing the error.
            return null;
        }
        String string = ((FragmentPeer3) o).getName();
        DatabaseOptions state = ((RequestDispatcher) this.firstArg).notifier.sessionState;
        // With no session state present, registration is refused through a failed future rather
        // than a thrown exception, so callers handle both outcomes through the future.
        if (!state.present) {
            return Futures.immediateFailedFuture(new UnsupportedOperationException("Registering for data notifications is not supported yet."));
        }
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object stateClient = state.value;
        // The peer's name and the two stored arguments go into HealthDbTask case 7, which is
        // submitted to the state's value; that value must be an AsyncDatabase.
        HealthDbTask healthDbTask = new HealthDbTask(string, secondArg, thirdArg, 7);
        return ((AsyncDatabase) stateClient).submit(healthDbTask);
    }
}
