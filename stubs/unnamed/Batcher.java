// Stand-in for a log batcher: only the members this app calls.
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Queues items and hands them to a sink in batches. */
public final class Batcher {
    private final ArrayDeque<Object> queue = new ArrayDeque<>();
    private final Consumer<List<Object>> sink;

    public Batcher(Consumer<List<Object>> sink) {
        this.sink = sink;
    }

    public void add(Object item) {
        synchronized (queue) {
            queue.add(item);
        }
    }

    /** Hands what is queued now to the sink, as one batch. */
    public void flush() {
        List<Object> batch;
        synchronized (queue) {
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        if (!batch.isEmpty()) {
            sink.accept(batch);
        }
    }

    /** Flushes until nothing is queued, including items added while a batch was handed over. */
    public void drain() {
        while (true) {
            synchronized (queue) {
                if (queue.isEmpty()) {
                    return;
                }
            }
            flush();
        }
    }
}
