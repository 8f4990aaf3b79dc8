// Stand-in for the app's work manager: enqueues work requests and runs the app's workers in this
// process, on background threads. Constraints are treated as met. As the work library's database,
// a file keeps the live work, so the work outlives the process and runs again once the app starts.
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import androidx.work.WorkerParameters;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class WorkScheduler {
    private static final String TAG = "WorkScheduler";
    private static final long MAX_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(5);

    public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED }

    /** What {@link #queryByTag} reports about one enqueued request. */
    public record WorkInfo(UUID id, State state, Set<String> tags, int runCount) {}

    /** One enqueued request. Periodic work goes back to ENQUEUED after each run. */
    private static final class Work {
        final UUID id = UUID.randomUUID();
        final WorkRequest request;
        State state = State.ENQUEUED;
        int runCount;
        int retryCount;
        boolean lastRun; // finish the current run, then stop (replaced by newer unique work)
        ScheduledFuture<?> pending;
        long runAt; // when the pending run starts (System.currentTimeMillis())
        FutureResult<?> running;
        WorkerFactory worker;
        ForegroundInfo foreground;
        final List<Work> followers = new ArrayList<>(); // appended unique work, started after this

        Work(WorkRequest request) {
            this.request = request;
        }
    }

    private final Context context;
    private final Function<Class<?>, ? extends WorkerFactory> workers;
    private final ScheduledThreadPoolExecutor executor;
    private final Object lock = new Object();
    private final List<Work> works = new ArrayList<>();
    private final java.io.File stored;

    /** {@code workers} gives the worker instance that runs a request for the given worker class. */
    public WorkScheduler(Context context, Function<Class<?>, ? extends WorkerFactory> workers) {
        this.context = context;
        this.workers = workers;
        this.executor = new ScheduledThreadPoolExecutor(2, r -> {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        });
        executor.setRemoveOnCancelPolicy(true);
        stored = new java.io.File(context.getNoBackupFilesDir(), "work_requests");
        restore();
    }

    /** Enqueues {@code request}, applying its unique-work policy; the future completes once it is enqueued. */
    public FutureResult<Void> enqueue(WorkRequest request) {
        return enqueue(request, -1);
    }

    /** {@code runAt}: for stored work, when its next run starts (0: at once); -1 for a new request. */
    private FutureResult<Void> enqueue(WorkRequest request, long runAt) {
        List<Work> stopped = new ArrayList<>();
        synchronized (lock) {
            Work work = new Work(request);
            List<Work> live = request.uniqueWork == null ? List.of() : live(request.uniqueWork.name);
            int policy = live.isEmpty() ? UniqueWork.REPLACE : request.uniqueWork.policy;
            if (policy == UniqueWork.KEEP) {
                return Futures.immediateVoidFuture();
            }
            works.add(work);
            if (policy == UniqueWork.APPEND) {
                live.get(live.size() - 1).followers.add(work);
                store();
                return Futures.immediateVoidFuture();
            }
            for (Work old : live) {
                if (policy == UniqueWork.UPDATE && old.state == State.RUNNING) {
                    old.lastRun = true;
                } else if (cancelLocked(old)) {
                    stopped.add(old);
                }
            }
            start(work, runAt < 0 ? firstDelayMillis(request) : Math.max(0, runAt - System.currentTimeMillis()));
            store();
        }
        stopped.forEach(this::stop);
        return Futures.immediateVoidFuture();
    }

    // Spelling some callers use.
    public FutureResult<Void> schedule(WorkRequest request) { return enqueue(request); }

    /** Cancels all live work with this unique name (or tag); a running run is stopped. */
    public FutureResult<Void> cancelWork(String name) {
        List<Work> stopped = new ArrayList<>();
        synchronized (lock) {
            for (Work work : live(name)) {
                if (cancelLocked(work)) {
                    stopped.add(work);
                }
            }
            store();
        }
        stopped.forEach(this::stop);
        return Futures.immediateVoidFuture();
    }

    /** Every request, live or finished, that carries {@code tag} (a worker class name or unique name). */
    public FutureResult<List<WorkInfo>> queryByTag(String tag) {
        List<WorkInfo> infos = new ArrayList<>();
        synchronized (lock) {
            for (Work work : works) {
                if (work.request.tags.contains(tag)) {
                    infos.add(new WorkInfo(work.id, work.state, work.request.tags, work.runCount));
                }
            }
        }
        return Futures.immediateFuture(infos);
    }

    /** As the work library's test driver: the enqueued run of work {@code id} need not wait out its delay. */
    public void setInitialDelayMet(UUID id) {
        synchronized (lock) {
            for (Work work : works) {
                if (work.id.equals(id) && work.state == State.ENQUEUED && work.pending != null) {
                    work.pending.cancel(false);
                    start(work, 0);
                }
            }
        }
    }

    /** As the work library's test driver: the next run of periodic work {@code id} need not wait out its interval. */
    public void setPeriodDelayMet(UUID id) {
        setInitialDelayMet(id);
    }

    private List<Work> live(String tag) {
        List<Work> live = new ArrayList<>();
        for (Work work : works) {
            if ((tag == null || work.request.tags.contains(tag)) && (work.state == State.ENQUEUED || work.state == State.RUNNING)) {
                live.add(work);
            }
        }
        return live;
    }

    private static long firstDelayMillis(WorkRequest request) {
        long delay = request.initialDelay == null ? 0 : request.initialDelay.pickMillis();
        if (request.schedule != null && request.schedule.flex.isPresent()) {
            delay += Math.max(0, request.schedule.interval.toMillis() - request.schedule.flex.get().toMillis());
        }
        return request.outOfQuotaPolicy != null ? 0 : delay;
    }

    private void start(Work work, long delayMillis) {
        work.runAt = System.currentTimeMillis() + delayMillis;
        work.pending = executor.schedule(() -> run(work), delayMillis, TimeUnit.MILLISECONDS);
    }

    private void run(Work work) {
        synchronized (lock) {
            if (work.state != State.ENQUEUED) {
                return;
            }
            work.state = State.RUNNING;
            work.runCount++;
            work.pending = null;
        }
        WorkerParameters params = new WorkerParameters(work.id, work.request.inputData, work.request.tags);
        FutureResult<?> future;
        WorkerFactory worker = null;
        try {
            worker = workers.apply(work.request.workerClass);
            showForeground(work, worker.getForegroundInfo(params));
            future = worker.startWork(params);
        } catch (RuntimeException e) {
            future = Futures.immediateFailedFuture(e);
        }
        boolean cancelled;
        synchronized (lock) {
            work.worker = worker;
            work.running = future;
            cancelled = work.state == State.CANCELLED; // cancelled while startWork ran
        }
        if (cancelled) {
            stop(work);
        }
        FutureResult<?> done = future;
        future.addListener(() -> finish(work, done), executor);
    }

    private void showForeground(Work work, FutureResult<?> info) {
        info.addListener(() -> {
            Object value;
            try {
                value = Futures.getDone(info);
            } catch (ExecutionException | CancellationException e) {
                return;
            }
            if (!(value instanceof ForegroundInfo foreground)) {
                return;
            }
            synchronized (lock) {
                if (work.state != State.RUNNING) {
                    return;
                }
                work.foreground = foreground;
            }
            notifications().notify(foreground.notificationId, foreground.notification);
        }, executor);
    }

    private void finish(Work work, FutureResult<?> future) {
        Object result;
        try {
            result = Futures.getDone(future);
        } catch (ExecutionException e) {
            Log.w(TAG, "Work " + work.request.workerClass.getName() + " failed", e.getCause());
            result = new FailureResult();
        } catch (CancellationException e) {
            result = null;
        }
        ForegroundInfo foreground;
        synchronized (lock) {
            work.running = null;
            work.worker = null;
            foreground = work.foreground;
            work.foreground = null;
            if (work.state == State.CANCELLED) {
                // stopped: nothing follows
            } else if (result instanceof RetryResult && !work.lastRun) {
                work.retryCount++;
                work.state = State.ENQUEUED;
                start(work, backoffMillis(work));
            } else if (work.request.schedule != null && !work.lastRun) {
                work.retryCount = 0;
                work.state = State.ENQUEUED;
                start(work, work.request.schedule.interval.toMillis());
            } else {
                work.state = result instanceof FailureResult ? State.FAILED : State.SUCCEEDED;
                for (Work follower : work.followers) {
                    start(follower, firstDelayMillis(follower.request));
                }
                work.followers.clear();
            }
            store();
        }
        if (foreground != null) {
            notifications().cancel(foreground.notificationId);
        }
    }

    /** Writes the live work to the file, in order, each request with the start of its next run (0: at once). Holds the lock. */
    private void store() {
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(stored))) {
            for (Work work : live(null)) {
                out.writeObject(work.request);
                out.writeLong(work.state == State.RUNNING ? 0 : work.runAt);
            }
            out.writeObject(null);
        } catch (java.io.IOException e) {
            Log.w(TAG, "Could not store the work", e);
        }
    }

    /** Enqueues the work the file kept, as it was: appended work after the work it waits for. */
    private void restore() {
        List<Object[]> kept = new ArrayList<>();
        try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(stored))) {
            for (Object request = in.readObject(); request != null; request = in.readObject()) {
                kept.add(new Object[] {request, in.readLong()});
            }
        } catch (java.io.FileNotFoundException e) {
            return;
        } catch (java.io.IOException | ClassNotFoundException e) {
            Log.w(TAG, "Could not read the stored work", e);
        }
        kept.forEach(work -> enqueue((WorkRequest) work[0], (Long) work[1]));
    }

    private static long backoffMillis(Work work) {
        long base = work.request.backoffDelay.toMillis();
        long delay = work.request.backoffPolicy == RetryPolicy.LINEAR
                ? base * work.retryCount
                : base << Math.min(work.retryCount - 1, 20);
        return Math.min(delay, MAX_BACKOFF_MILLIS);
    }

    /** Marks {@code work} cancelled; true if a running run must be stopped (see {@link #stop}). */
    private boolean cancelLocked(Work work) {
        if (work.state != State.ENQUEUED && work.state != State.RUNNING) {
            return false;
        }
        boolean running = work.state == State.RUNNING;
        work.state = State.CANCELLED;
        if (work.pending != null) {
            work.pending.cancel(false);
        }
        for (Work follower : work.followers) {
            cancelLocked(follower);
        }
        return running;
    }

    private void stop(Work work) {
        FutureResult<?> running;
        WorkerFactory worker;
        synchronized (lock) {
            running = work.running;
            worker = work.worker;
        }
        if (running != null) {
            running.cancel(true);
        }
        if (worker != null) {
            worker.onStopped();
        }
    }

    private NotificationManager notifications() {
        return context.getSystemService(NotificationManager.class);
    }
}
