// Stand-in for the work library's runtime singleton: only the members this app calls.
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

/** The process-wide work runtime: its database of specs. */
public final class WorkRuntime {
    private static WorkRuntime instance;

    public final Storage storage = new Storage(new WorkDatabase());
    public final Context context;

    private WorkRuntime(Context context) {
        this.context = context;
    }

    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) {
            instance = new WorkRuntime(context.getApplicationContext());
        }
        return instance;
    }

    /** Puts every unfinished spec back to enqueued, so it runs again. */
    public void rescheduleUnfinished() {
        WorkDatabase database = (WorkDatabase) storage.database;
        database.e(() -> {
            for (String id : database.B().allIds()) {
                WorkSpec spec = database.B().get(id);
                if (spec != null && spec.state == WorkInfoState.RUNNING) {
                    spec.state = WorkInfoState.ENQUEUED;
                }
            }
            return null;
        });
    }

    public static final class Storage {
        public final Object database;

        public Storage(Object database) {
            this.database = database;
        }
    }
}
