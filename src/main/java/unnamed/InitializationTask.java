package unnamed;

import java.util.concurrent.Executor;

/** One-time initialization work: listeners run once it has finished, whatever its outcome. */
public final class InitializationTask {
    private final FutureResult<?> work;

    public InitializationTask(FutureResult<?> work) {
        this.work = work;
    }

    public final void addListener(Executor executor, Runnable listener) {
        work.addListener(listener, executor);
    }
}
