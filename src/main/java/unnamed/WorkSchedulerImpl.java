// Stand-in for the work library's greedy scheduler: only the members this app calls.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Runs specs in process and tracks the constraints of those that have any. */
public final class WorkSchedulerImpl implements ConstraintListener {
    public final Object lock = new Object();
    public final Manager workManager;
    public final SharedStateHolder stateHolder;
    public final TaskExecutors taskExecutor;
    public final Map<WorkId, Object> trackedSpecs = new HashMap<>();
    public final Map<WorkId, TrackingJob> trackingJobs = new HashMap<>();

    public WorkSchedulerImpl(Manager workManager, SharedStateHolder stateHolder, TaskExecutors taskExecutor) {
        this.workManager = workManager;
        this.stateHolder = stateHolder;
        this.taskExecutor = taskExecutor;
    }

    /** Starts a tracked spec once its constraints are met (state a met {@link ConstraintOutcome}). */
    @Override
    public void onConstraintsStateChanged(WorkSpec spec, Object state) {
        if (state instanceof ConstraintOutcome && ((ConstraintOutcome) state).isMet()) {
            workManager.processor.startWork(new WorkToken(WorkSpecKeys.keyOf(spec)));
        }
    }

    public static final class Manager {
        public final WorkProcessor processor;

        public Manager(WorkProcessor processor) {
            this.processor = processor;
        }
    }
}
