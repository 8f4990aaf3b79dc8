/*
 * Async step that, when enabled, queries the source helper's dispatcher and then continues with a
 * SwitchTask given the incoming value, the fallback helper and the executor; when disabled it
 * passes the value on unchanged.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class MigrationFetchFunction implements AsyncFunction {
    public final PackageQueryHelper source;
    public final PackageQueryHelper fallback;
    public final Executor executor;
    public final boolean enabled;

    public MigrationFetchFunction(final PackageQueryHelper source, final PackageQueryHelper fallback, final Executor executor, final boolean enabled) {
        this.source = source;
        this.fallback = fallback;
        this.executor = executor;
        this.enabled = enabled;
    }

    @Override
    public final FutureResult apply(final Object o) {
        // With the flag off nothing is queried and the input becomes the result as it is.
        if (!this.enabled) {
            return Futures.immediateFuture(o);
        }
        // The mapping runs on the source helper's own executor and the follow-up on this one.
        return FluentFuture.from(Futures.transform(((Dispatcher) this.source.secondary).getExecutor(), new MappingFunction(12), (Executor) this.source.primary)).transformAsync(new SwitchTask(o, this.fallback, this.executor, this.source, 1), this.executor);
    }
}
