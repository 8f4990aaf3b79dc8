// Stand-in for the work library's spec id helper: only the members this app calls.
package unnamed;

public final class WorkSpecKeys {
    private WorkSpecKeys() {
    }

    public static WorkId keyOf(WorkSpec spec) {
        return new WorkId(spec.id, spec.generation);
    }
}
