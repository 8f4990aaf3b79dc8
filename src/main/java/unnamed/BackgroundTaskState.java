package unnamed;

/**
 * The state a time-limited background task waits on: the future that yields its time limit
 * becomes usable once {@link #timeoutFuture} is done, and {@link #scheduler} applies the limit.
 */
public final class BackgroundTaskState {
    public final FutureResult timeoutFuture;
    public final TimeoutScheduler scheduler;

    public BackgroundTaskState(FutureResult timeoutFuture, TimeoutScheduler scheduler) {
        this.timeoutFuture = timeoutFuture;
        this.scheduler = scheduler;
    }
}
