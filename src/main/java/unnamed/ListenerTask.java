package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Two tasks under one name. As a startup step (kind 9) it runs the listeners that have not yet
 * succeeded at this version and completes with whether all of them succeeded. As a queued
 * notification (the ExecutionContext form) it tells a client, after an optional delay, on the
 * context's executor.
 */
public final class ListenerTask implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object target;
    private final boolean immediate;
    private final int delayMillis;

    public ListenerTask(Object owner, Object listeners, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
        this.target = listeners;
        this.immediate = true;
        this.delayMillis = 0;
    }

    public ListenerTask(ExecutionContext context, ClientHolder client, boolean immediate, int delayMillis) {
        this.kind = 0;
        this.owner = context;
        this.target = client;
        this.immediate = immediate;
        this.delayMillis = delayMillis;
    }

    /** Runs each listener (a FutureCallable); the future holds true when every one succeeded. */
    public FutureResult apply(Object previousRuns) throws Exception {
        List<FutureResult> runs = new ArrayList<>();
        for (Object listener : (Iterable) target) {
            runs.add(((FutureCallable) listener).call());
        }
        return Futures.transform(Futures.successfulAsList(runs), results -> !results.contains(null), InlineExecutor.INSTANCE);
    }

    @Override
    public void run() {
        Executor executor = ((ExecutionContext) owner).executor;
        ClientHolder client = (ClientHolder) target;
        if (!immediate && delayMillis > 0) {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        executor.execute(new EventDispatchRunnable(client, 0, 0));
    }
}
