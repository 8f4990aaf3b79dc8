/*
 * Tracks one span's completion under a timeout. The settable future is completed from outside,
 * passed through a transform, bounded by a timeout, and then given a fallback for any failure; the
 * resulting chain is held in future. traceBuilder collects the span's status record, and timeout
 * is kept as given.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutSpanRecord {
    final FutureResult future;
    public final SettableFuture settable;
    public final SpanTimeouts services;
    public final ExtendableBuilder traceBuilder = ((ExtendableBuilder) StatusRecord.DEFAULT_INSTANCE.newBuilder());
    public final long timeout;

    public TimeoutSpanRecord(SpanTimeouts permissionRowViews, long timeout, long delay, TimeUnit timeUnit) {
        this.services = permissionRowViews;
        this.timeout = timeout;
        SettableFuture settableFuture = new SettableFuture();
        this.settable = settableFuture;
        FutureResult transform = Futures.transform(settableFuture, new DispatchingFunction(this, 18), InlineExecutor.INSTANCE);
        // If settable is not completed within delay units, the chain fails. catching then sends
        // that failure, or any failure of the transform, to the second function on the services
        // executor, which must be a ScheduledExecutorService.
        FutureResult timeoutFuture = Futures.withTimeout(transform, delay, timeUnit, (ScheduledExecutorService) permissionRowViews.executor);
        this.future = Futures.catching(timeoutFuture, Throwable.class, new DispatchingFunction(this, 19), (Executor) permissionRowViews.executor);
    }
}
