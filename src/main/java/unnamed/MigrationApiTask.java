/*
 * Starts one Health Connect migration call, chosen by taskId, and binds its outcome to a
 * FutureCompleter: 0 startMigration, 1 getHealthConnectDataState, 2 finishMigration, and any other
 * value registers a listener on an InitializationTask that completes the future. Each branch
 * returns a short label naming the work. The type of target must match the taskId, since each
 * branch casts it.
 */
package unnamed;

public final class MigrationApiTask implements FutureResolver
{
    private final int taskId;
    final public Object target;
    
    public MigrationApiTask(final Object target, final int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
    
    @Override
    public final Object bindAndComplete(final FutureCompleter completer) {
        switch (this.taskId) {
            default: {
                final InlineExecutor instance = InlineExecutor.INSTANCE;
                final CompletingRunnable completingRunnable = new CompletingRunnable(completer);
                final ComponentHandle traceContext = ComponentHandle.current();
                // The trace context is captured now, when bindAndComplete runs, not when the
                // listener later fires.
                final TracedRunnable tracedRunnable = new TracedRunnable(traceContext, completingRunnable, 0);
                ((InitializationTask)this.target).addListener(instance, tracedRunnable);
                return "Task initializer";
            }
            case 2: {
                final MigrationApiImpl migrationApisImpl = (MigrationApiImpl)this.target;
                // Platform callbacks run on the MigrationApiImpl's own executor and complete the
                // future through MigrationCallback2 variants 3, 1 and 0 for the three calls.
                migrationApisImpl.store.healthConnectManager().finishMigration(migrationApisImpl.executor, new MigrationCallback2(completer, 3));
                return "MigrationApis#finishMigration()";
            }
            case 1: {
                final MigrationApiImpl migrationApisImpl2 = (MigrationApiImpl)this.target;
                migrationApisImpl2.store.healthConnectManager().getHealthConnectDataState(migrationApisImpl2.executor, new MigrationCallback2(completer, 1));
                return "MigrationApis#getMigrationState()";
            }
            case 0: {
                final MigrationApiImpl migrationApisImpl3 = (MigrationApiImpl)this.target;
                migrationApisImpl3.store.healthConnectManager().startMigration(migrationApisImpl3.executor, new MigrationCallback2(completer, 0));
                return "MigrationApis#startMigration()";
            }
        }
    }
}
