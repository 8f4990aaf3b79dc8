/*
 * Holds the state of one example iterator: its executor, an atomically swapped resumption point, a
 * queue of pending example entries and an active counter. FutureCallbackAdapter mode 0 drains the
 * queue one entry per successful step, taking the entry while synchronized on the deque.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class IteratorSession implements Closeable {

    public final ExecutorService executor;
    public final AtomicReference<ResumptionPoint> currentState;
    public final ServiceHandle serviceHandle;
    public final boolean active;
    /**
     * ArrayDeque is not thread-safe, so every access must synchronize on this deque, as
     * FutureCallbackAdapter does.
     */
    public final Deque<ExampleDataEntryPoint> pendingTasks;
    public final AtomicInteger activeCount;
    public final String name;
    public final AsyncDatabase retryPolicy;
    public final ClickListener2 metrics;

    public IteratorSession(String name, ServiceHandle serviceHandle, ResumptionPoint initialState, AsyncDatabase asyncDatabase,
            ExecutorService executorService, boolean active, ClickListener2 clickListener2) {
        this.executor = executorService;
        this.name = name;
        this.serviceHandle = serviceHandle;
        // An AtomicReference, so the resumption point can be replaced across threads without
        // locking.
        this.currentState = new AtomicReference<>(initialState);
        this.active = active;
        this.pendingTasks = new ArrayDeque<>();
        this.activeCount = new AtomicInteger();
        this.retryPolicy = asyncDatabase;
        this.metrics = clickListener2;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
    }
}
