// Stand-in for the work library's worker interface that the app's workers implement.
package unnamed;

import androidx.work.WorkerParameters;

public interface WorkerFactory {

    /**
     * Does the work on a background thread; the future's value is a {@link SuccessResult},
     * {@link FailureResult} or {@link RetryResult} (a failed future counts as a failure).
     */
    FutureResult startWork(WorkerParameters params);

    /** The notification to show while the work runs, as a future {@link ForegroundInfo}; none by default. */
    default FutureResult getForegroundInfo(WorkerParameters params) {
        return Futures.immediateFuture(null);
    }

    /** Called when a running run is cancelled. */
    default void onStopped() {
    }
}
