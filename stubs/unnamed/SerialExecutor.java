// Stand-in for the subscription framework's callback executor: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;

/** Runs callbacks one at a time, in order, on a delegate (usually the main thread). */
public final class SerialExecutor extends QueueExecutor {
    public SerialExecutor(Executor delegate) {
        super(delegate);
    }
}
