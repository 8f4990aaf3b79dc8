// Stand-in for the work library's Configuration: only the members this app calls.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

/** Where work runs, and how a worker is made from its class name. */
public final class WorkConfiguration {
    public final Executor executor;
    public final Function<String, WorkerFactory> workerFactory;

    public WorkConfiguration(Executor executor, Function<String, WorkerFactory> workerFactory) {
        this.executor = executor;
        this.workerFactory = workerFactory;
    }
}
