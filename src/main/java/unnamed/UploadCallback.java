package unnamed;

/**
 * Kind 1: once the usage-reporting opt-in is known, stores the examples of one collection in the
 * example table (HealthDbTask kind 0) if the user opted in; otherwise the examples are dropped.
 */
public final class UploadCallback implements CompleteListener {
    private final int kind;
    public final AnalyticsLogger logger;
    public final String collectionName;
    public final ImmutableList examples;

    public UploadCallback(AnalyticsLogger logger, String collectionName, ImmutableList examples, int kind) {
        this.kind = kind;
        this.logger = logger;
        this.collectionName = collectionName;
        this.examples = examples;
    }

    @Override
    public final void onComplete(PendingTask task) {
        if (task.getException() != null || !((PackageVersionCache) task.result()).isActive()) {
            return;
        }
        logger.store.execute(new HealthDbTask(logger, collectionName, examples, 0));
    }
}
