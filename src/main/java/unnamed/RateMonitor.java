package unnamed;

import androidx.work.WorkerParameters;

import java.time.Duration;

/** Schedules a worker's follow-up run once the watched work is done. */
public interface RateMonitor {
    void schedule(FutureResult work, WorkerParameters parameters, Duration delay);
}
