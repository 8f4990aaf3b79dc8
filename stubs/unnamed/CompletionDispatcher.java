// Stand-in for a run-once completion helper of the futures library: only the members this app calls.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionDispatcher {
    private CompletionDispatcher() {
    }

    /**
     * Completes {@code completer} with the value of {@code body}, or its failure, unless
     * {@code done} was already set: only the first of several racing callers completes it.
     */
    public static void dispatch(AtomicBoolean done, FutureCompleter completer, Callable body) {
        if (!done.compareAndSet(false, true)) {
            return;
        }
        try {
            completer.set(body.call());
        } catch (Throwable t) {
            completer.setFailure(t);
        }
    }
}
