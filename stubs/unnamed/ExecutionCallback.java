// Stand-in for the work library's execution listener: only the members this app calls.
package unnamed;

public interface ExecutionCallback {
    void onExecuted(WorkId id, boolean needsReschedule);
}
