// Stand-in for the work library's processor: only the members this app calls.
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Starts work specs, keeps their runners, and tells listeners when each run ends. */
public final class WorkProcessor implements ForegroundController {
    public static final String TAG = WorkLogger.makeTag("Processor");

    public final Object lock = new Object();
    public final Context context;
    public final WorkConfiguration configuration;
    public final TaskExecutors taskExecutors;
    public final WorkDatabase database;
    public final List<ExecutionCallback> listeners = new ArrayList<>();
    public final Map<String, WorkRunner> runners = new HashMap<>();
    public final Map<String, Set<WorkToken>> tokensById = new HashMap<>();
    private final Set<String> foregroundIds = new java.util.HashSet<>();

    public WorkProcessor(Context context, WorkConfiguration configuration, TaskExecutors taskExecutors, WorkDatabase database) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutors = taskExecutors;
        this.database = database;
    }

    public WorkRunner findRunner(String workSpecId) {
        return runners.get(workSpecId);
    }

    public boolean hasRunner(String workSpecId) {
        return runners.containsKey(workSpecId);
    }

    public void removeRunner(String workSpecId) {
        runners.remove(workSpecId);
        tokensById.remove(workSpecId);
    }

    /** Tells the listeners, on the main thread, that the work ended without a reschedule. */
    public void notifyStopped(WorkId workId) {
        taskExecutors.mainExecutor.execute(new MultiTaskRunnable(workId, this, 16));
    }

    /** Starts the work behind {@code token} on the task executor. */
    public void startWork(WorkToken token) {
        taskExecutors.executor.execute(new DispatchRunnable(null, new ProcessorOwner(this), token, 6));
    }

    @Override
    public boolean isEnqueuedInForeground(String workSpecId) {
        synchronized (lock) {
            return foregroundIds.contains(workSpecId);
        }
    }
}
