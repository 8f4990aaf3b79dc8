// Stand-in for the Play services task executors: DEFAULT runs listeners on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class ListenerExecutors {
    private ListenerExecutors() {}

    public static final Executor DEFAULT = new Executor() {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };
}
