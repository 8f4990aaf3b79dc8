// Stand-in for the work library's start/stop token: only the members this app calls.
package unnamed;

public final class WorkToken {
    public final WorkId workId;

    public WorkToken(WorkId workId) {
        this.workId = workId;
    }
}
