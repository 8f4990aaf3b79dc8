// Stand-in for the futures library's list of closeables of a closing pipeline: only the members this app calls.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Collects resources that a pipeline step opened; close() closes each on its executor, and a
 * resource added after close() is closed at once.
 */
public final class CloseableRegistry implements AutoCloseable {
    private static final String TAG = "CloseableRegistry";
    private final List<Object[]> closeables = new ArrayList<>();
    private boolean closed;

    public void add(AutoCloseable closeable, Executor executor) {
        synchronized (this) {
            if (!closed) {
                closeables.add(new Object[] {closeable, executor});
                return;
            }
        }
        closeQuietly(closeable, executor);
    }

    @Override
    public void close() {
        List<Object[]> toClose;
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
            toClose = new ArrayList<>(closeables);
            closeables.clear();
        }
        for (Object[] entry : toClose) {
            closeQuietly((AutoCloseable) entry[0], (Executor) entry[1]);
        }
    }

    private static void closeQuietly(AutoCloseable closeable, Executor executor) {
        executor.execute(() -> {
            try {
                closeable.close();
            } catch (Exception e) {
                Log.w(TAG, "Could not close " + closeable, e);
            }
        });
    }
}
