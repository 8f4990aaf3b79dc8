package unnamed;

import java.util.concurrent.Future;

/**
 * Kind 1: when a migration run's writes end, successfully or not, drops the finished writes from
 * the writer's list of tracked pending writes (a failure is logged first).
 */
public final class TrackPendingCallback implements FutureCallback2 {
    private final int kind;
    public final MigrationEntityWriter writer;

    public TrackPendingCallback(MigrationEntityWriter writer, int kind) {
        this.kind = kind;
        this.writer = writer;
    }

    @Override
    public final void onSuccess(Object result) {
        dropFinishedWrites();
    }

    @Override
    public final void onFailure(Throwable t) {
        ((LogApi) ((LogApi) MigrationEntityWriter.LOGGER.atWarning().withCause(t))
                .withInjectedLogSite("com/google/android/apps/healthdata/migration/writer/DefaultMigrationEntityWriter", "trackPending", 0, "DefaultMigrationEntityWriter.java"))
                .log("Migration writes failed");
        dropFinishedWrites();
    }

    private void dropFinishedWrites() {
        writer.pendingWrites.removeIf(write -> ((Future) write).isDone());
    }
}
