package unnamed;

/**
 * Two small holders share this class. The auto-delete task keeps the auto-delete setting's
 * holder in value, the repository that deletes old data in holder, and its executor. The package
 * data loader keeps the cached package query in holder, the app display names in config, and its
 * executor. The work itself is done by the functions they are handed to.
 */
public final class RecordSource {
    public final Object value;
    public final Object holder;
    public final Object config;
    public final Object executor;

    public RecordSource(Object value, DataRepository holder, java.util.concurrent.Executor executor) {
        this.value = value;
        this.holder = holder;
        this.config = null;
        this.executor = executor;
    }

    public RecordSource(PackageQueryHelper holder, PermissionConfig config, java.util.concurrent.Executor executor) {
        this.value = null;
        this.holder = holder;
        this.config = config;
        this.executor = executor;
    }
}
