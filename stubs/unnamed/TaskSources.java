// Stand-in for the Play services usage-reporting entry point: only the members this app calls.
package unnamed;

import android.content.Context;

public final class TaskSources {
    private TaskSources() {
    }

    public static TaskSource create(Context context) {
        return new TaskSource(context);
    }
}
