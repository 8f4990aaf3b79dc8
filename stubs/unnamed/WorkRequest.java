// Stand-in for the work library's WorkRequest: which worker to run, when, and with what input.
package unnamed;

import java.util.Set;

public final class WorkRequest implements java.io.Serializable {
    public final Class<?> workerClass;
    /** The worker's class name and, for unique work, the unique name; work can be looked up by these. */
    public final Set<String> tags;
    /** Null unless the work is unique. */
    public final UniqueWork uniqueWork;
    /** Null for one-time work. */
    public final Schedule schedule;
    /** Null for no initial delay. */
    public final DelayRange initialDelay;
    public final Constraints constraints;
    public final WorkData inputData;
    public final TimeSpan backoffDelay;
    public final RetryPolicy backoffPolicy;
    /** Non-null for expedited work, which ignores the initial delay. */
    public final QuotaPolicy outOfQuotaPolicy;

    WorkRequest(WorkRequestBuilder b, Set<String> tags) {
        this.workerClass = b.workerClass;
        this.tags = tags;
        this.uniqueWork = b.uniqueWork;
        this.schedule = b.schedule;
        this.initialDelay = b.initialDelay;
        this.constraints = b.constraints;
        this.inputData = b.inputData;
        this.backoffDelay = b.backoffDelay.isPresent() ? b.backoffDelay.get() : new TimeSpan(30, java.util.concurrent.TimeUnit.SECONDS);
        this.backoffPolicy = b.backoffPolicy.isPresent() ? b.backoffPolicy.get() : RetryPolicy.EXPONENTIAL;
        this.outOfQuotaPolicy = b.outOfQuotaPolicy;
    }

    public static WorkRequestBuilder builder(Class<?> workerClass) {
        return new WorkRequestBuilder(workerClass);
    }

    // Spelling some callers use.
    public static WorkRequestBuilder forWorker(Class<?> workerClass) { return builder(workerClass); }
}
