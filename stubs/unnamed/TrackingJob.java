// Stand-in for the coroutine job that tracks one spec's constraints: only the members this app calls.
package unnamed;

import kotlinx.coroutines.Job;

public final class TrackingJob {
    private final Job job;

    public TrackingJob(Job job) {
        this.job = job;
    }

    public void cancel() {
        job.cancel(null);
    }
}
