// Stand-in for Guava's ClosingFuture closer state: only the members this app calls.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The resources a pipeline step opened; they are closed together, each on its own executor. */
public final class ClosingState {
    public final Closeables closeables = new Closeables();

    public static final class Closeables {
        private final List<Object[]> entries = new ArrayList<>();
        private boolean closed;

        /** Registers {@code closeable}; after the pipeline closed it is closed at once. */
        public void add(AutoCloseable closeable, Executor executor) {
            synchronized (this) {
                if (!closed) {
                    entries.add(new Object[] {closeable, executor});
                    return;
                }
            }
            closeQuietly(closeable, executor);
        }

        /** Closes every registered resource. */
        public void close() {
            List<Object[]> toClose;
            synchronized (this) {
                if (closed) {
                    return;
                }
                closed = true;
                toClose = new ArrayList<>(entries);
                entries.clear();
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
                    android.util.Log.w("ClosingFuture", "thrown by close()", e);
                }
            });
        }
    }
}
