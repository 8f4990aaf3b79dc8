package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs the app's after-update startup listeners once per version code, retrying those that failed
 * on a later start; the runs are recorded in the helper's database (MultiFunction kinds 10 to 15).
 */
public final class StartupAfterPackageReplacedWithRetryRunner {
    /** Gives the LogApi the steps log through. */
    public final Provider loggerProvider;
    public final int versionCode;
    public final Executor executor;
    public final ExecutorService executorService;
    /** The startup listeners, FutureCallables. */
    public final List listeners;
    private final AppDataHelper helper;

    public StartupAfterPackageReplacedWithRetryRunner(Provider loggerProvider, int versionCode, Executor executor,
            ExecutorService executorService, List listeners, AppDataHelper helper) {
        this.loggerProvider = loggerProvider;
        this.versionCode = versionCode;
        this.executor = executor;
        this.executorService = executorService;
        this.listeners = listeners;
        this.helper = helper;
    }

    public AppDataHelper getHelper() {
        return helper;
    }
}
