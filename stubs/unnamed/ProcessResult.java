// Stand-in for a process outcome: only the members this app calls.
package unnamed;

public final class ProcessResult {
    public final int status;

    public ProcessResult(int status) {
        this.status = status;
    }
}
