/*
 * Starts the source's load and wraps the result with Clock.toFuture. That future goes to
 * Futures.transform with a GenericCallback built from ValueMapper(6) and kind 15, on the given
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunner implements InputStep {
    public final TaskSource source;
    public final Executor executor;

    // constructor

    public TaskRunner(TaskSource source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    // run

    @Override
    public final FutureResult run(StepInput input) {
        TaskSource store = source;
        FutureResult pending = Clock.toFuture(store.load());

        ValueMapper mapper = new ValueMapper(6);

        GenericCallback transform = new GenericCallback(mapper, 15);
        return Futures.transform(pending, transform, executor);
    }
}
