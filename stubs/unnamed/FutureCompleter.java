// Stand-in for the callback-to-future completer: completes the future made by CallbackFutures.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureCompleter<T> {
    final SettableFuture<T> future = new SettableFuture<>();

    public boolean set(T value) {
        return future.set(value);
    }

    public boolean setFailure(Throwable failure) {
        return future.setException(failure);
    }

    public boolean setCancelled() {
        return future.cancel(true);
    }

    /** Runs {@code listener} on {@code executor} if the future is cancelled by its consumer. */
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }

    // Spellings some callers use.
    public boolean complete(T value) { return set(value); }
    public boolean fail(Throwable failure) { return setFailure(failure); }
}
