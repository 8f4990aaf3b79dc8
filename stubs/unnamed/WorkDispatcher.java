// Stand-in for the work library's schedulers holder: only the members this app calls.
package unnamed;

public final class WorkDispatcher {
    public final WorkSpecScheduler scheduler;

    public WorkDispatcher(WorkSpecScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
