package unnamed;

import java.time.Duration;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Puts time limits on background work, timing them on its scheduled executor. */
public final class TimeoutScheduler {
    private final ScheduledExecutorService executor;

    public TimeoutScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    /** {@code future}'s outcome, or a TimeoutException once {@code timeout} has passed. */
    public FutureResult withTimeout(FutureResult future, Duration timeout) {
        return Futures.withTimeout(future, timeout.toMillis(), TimeUnit.MILLISECONDS, executor);
    }
}
