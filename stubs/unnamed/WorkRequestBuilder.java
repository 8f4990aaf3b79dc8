// Stand-in for the work library's WorkRequest.Builder.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The setters here return void, unlike the work library's builder, whose setters return the
 * builder so that calls can be chained.
 */
public final class WorkRequestBuilder {
    @SuppressWarnings("unchecked")
    public OptionalValue<TimeSpan> backoffDelay = AbsentOptional.INSTANCE;
    @SuppressWarnings("unchecked")
    public OptionalValue<RetryPolicy> backoffPolicy = AbsentOptional.INSTANCE;
    public WorkData inputData = WorkData.EMPTY;

    final Class<?> workerClass;
    UniqueWork uniqueWork;
    Schedule schedule;
    DelayRange initialDelay;
    Constraints constraints = new Constraints(false, false, false);
    QuotaPolicy outOfQuotaPolicy;

    WorkRequestBuilder(Class<?> workerClass) {
        this.workerClass = workerClass;
    }

    public void setUniqueWork(UniqueWork uniqueWork) {
        this.uniqueWork = uniqueWork;
    }

    /** Makes the work periodic. */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    // Spelling some callers use.
    public void setPeriodic(Schedule schedule) { setSchedule(schedule); }

    public void setInitialDelay(DelayRange initialDelay) {
        this.initialDelay = initialDelay;
    }

    public void setConstraints(Constraints constraints) {
        this.constraints = constraints;
    }

    /** Makes the work expedited: it starts at once. */
    public void setOutOfQuotaPolicy(QuotaPolicy policy) {
        this.outOfQuotaPolicy = policy;
    }

    // Spelling some callers use.
    public void setQuotaPolicy(QuotaPolicy policy) { setOutOfQuotaPolicy(policy); }

    public WorkRequest build() {
        if (outOfQuotaPolicy != null && (schedule != null || initialDelay != null)) {
            throw new IllegalArgumentException("Expedited work can be neither periodic nor delayed");
        }
        Set<String> tags = new LinkedHashSet<>();
        tags.add(workerClass.getName());
        if (uniqueWork != null) {
            // The unique name is added as a tag here, whereas the work library keeps unique work
            // names apart from a request's tags.
            tags.add(uniqueWork.name);
        }
        return new WorkRequest(this, Collections.unmodifiableSet(tags));
    }
}
