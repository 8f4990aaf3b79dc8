package unnamed;

/**
 * A subscriber of element events: each change is collected by its filter; a change schedules one
 * batch job (TaskRunner2 kind 20) that processes what was collected on the scheduler.
 */
public final class EventSubscriber {
    public final EventFilter filter;
    public final Scheduler scheduler;
    /** The scheduled flush of the log batch (TaskRunner2 kind 18), or null. */
    public Object pendingFlush;
    /** The scheduled batch job, or null. */
    public Object pendingJob;

    public EventSubscriber(EventFilter filter, Scheduler scheduler) {
        this.filter = filter;
        this.scheduler = scheduler;
    }

    /** Schedules the batch job unless one is pending. */
    public synchronized void notifyChanged() {
        if (pendingJob == null) {
            TaskRunner2 job = new TaskRunner2(this, 20);
            pendingJob = job;
            scheduler.submit(job);
        }
    }

    /** Logs what the filter collected. */
    public void process() {
        filter.drain();
    }
}
