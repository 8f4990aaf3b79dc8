package unnamed;

/**
 * One config package's state in the flags client: its account, logger, the registry of active
 * packages, and the fetch to run when its committed config is old (MultiFunction kind 9).
 */
public final class PackageState {
    public final String packageName;
    /** Gives the account name to commit for. */
    public final Provider accountName;
    /** Gives the package's logger. */
    public final Provider loggerHolder;
    public final DataSourceManager manager;
    public final PendingTask task;
    public final AsyncFunction scheduler;
    public final Object sentinel = new Object();

    public PackageState(String packageName, Provider accountName, Provider loggerHolder, DataSourceManager manager, PendingTask task, AsyncFunction scheduler) {
        this.packageName = packageName;
        this.accountName = accountName;
        this.loggerHolder = loggerHolder;
        this.manager = manager;
        this.task = task;
        this.scheduler = scheduler;
    }
}
