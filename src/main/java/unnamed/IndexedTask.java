package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The steps of the data export worker, merged into one class; the kind picks the step:
 * 5 ends a run without categories or with a failed export (a failure, and the progress
 * notification goes away), 6 ends an export run (a success, and the progress notification goes
 * away), 7 starts the export itself, of the data types in its argument, and gives its future.
 */
public final class IndexedTask implements Callable {
    private final Object target;
    private final Object argument;
    private final int kind;

    public IndexedTask(Object target, int kind) {
        this(target, null, kind);
    }

    public IndexedTask(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 5:
                ((ExportDataWorker) target).cancelNotification();
                return new FailureResult();
            case 6:
                ((ExportDataWorker) target).cancelNotification();
                return new SuccessResult();
            case 7:
                return ((DataExporter) target).export((List) argument);
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
