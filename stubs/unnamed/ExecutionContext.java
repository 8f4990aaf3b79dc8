// Stand-in for a listener-notification context: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;

/** Where listener notifications are delivered. */
public final class ExecutionContext {
    public final Executor executor;

    public ExecutionContext(Executor executor) {
        this.executor = executor;
    }
}
