// Stand-in for the work library's Scheduler: only the members this app calls.
package unnamed;

public interface WorkSpecScheduler {
    void schedule(WorkSpec... specs);
}
