// Stand-in for the work library's cancel helper: only the members this app calls.
package unnamed;

public final class WorkTypeConverters {
    private WorkTypeConverters() {
    }

    /** Marks the spec cancelled and stops it if it is running. */
    public static void cancelWorkById(WorkManagerHandle handle, String id) {
        handle.database.e(() -> {
            WorkSpec spec = handle.database.B().get(id);
            if (spec != null && !spec.state.isFinished()) {
                spec.state = WorkInfoState.CANCELLED;
            }
            return null;
        });
        handle.stopper.accept(id);
    }
}
