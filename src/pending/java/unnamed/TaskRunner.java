package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunner implements AsyncStep {
    public final StoreAccessor source;
    public final Executor executor;

    // constructor

    public TaskRunner(StoreAccessor source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    // run

    @Override
    public final FutureResult run(StepInput input) {
        // Every call triggers a fresh store.load(); no loaded value is kept between runs.
        StoreAccessor store = source;
        FutureResult pending = Clock.toFuture(store.load());

        ValueMapper mapper = new ValueMapper(6);

        ClickListener transform = new ClickListener(mapper, 15);
        return Futures.transform(pending, transform, executor);
    }
}
