// Stand-in for the work library's task executor: only the members this app calls.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlinx.coroutines.ExecutorsKt;

/** A serial background executor, the same as a coroutine dispatcher, and the main thread. */
public final class TaskExecutors {
    public final Executor executor;
    public final Object dispatcher;
    public final Executor mainExecutor;

    public TaskExecutors(Executor background) {
        this.executor = new QueueExecutor(background);
        this.dispatcher = ExecutorsKt.from(executor);
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainExecutor = handler::post;
    }
}
