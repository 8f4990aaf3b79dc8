package unnamed;

import android.util.Log;

/**
 * Small result steps, one per kind: 0 parses a number read from a /proc file; the storage
 * workers' steps turn a finished run (4, 5, 7, 8, 10, 11) into a success and a failed one (6, 9,
 * 12) into a logged failure, so the periodic work simply runs again next period.
 */
public final class ErrorMapperDispatch implements Mapper {
    private static final String TAG = "StorageWorkers";
    private final int kind;

    public ErrorMapperDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0:
                return Integer.valueOf(Integer.parseInt(((String) input).trim()));
            case 4:
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
                return new SuccessResult();
            case 6:
            case 9:
            case 12:
                Log.w(TAG, workerName() + " failed", (Throwable) input);
                return new FailureResult();
            default:
                throw new IllegalStateException("No result step of kind " + kind);
        }
    }

    private String workerName() {
        switch (kind) {
            case 6:
                return "CleanupWorker";
            case 9:
                return "DailyRefreshDisplayDataWorker";
            default:
                return "DataAccessLogCleanupWorker";
        }
    }
}
