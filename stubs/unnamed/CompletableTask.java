// Stand-in for the coroutine-to-future bridge's task: only the members this app calls.
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A future completed by a coroutine that runs in {@link #context}. */
public final class CompletableTask {
    public final CoroutineContext context;
    public final SettableFuture<Object> future = new SettableFuture<>();

    public CompletableTask(CoroutineContext context) {
        this.context = context;
    }

    public void complete(Object value) {
        future.set(value);
    }

    public void fail(Throwable failure) {
        future.setException(failure);
    }
}
