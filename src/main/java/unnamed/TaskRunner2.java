/*
 * Runs one of many small deferred actions, chosen by taskId, against the object it was built with.
 * Each id must be paired with an object of the type its case casts to, or run fails with a
 * ClassCastException. The cases flush or drain batchers, release connections, cancel a future,
 * submit batch work or run a wrapped Runnable, while ids 12 to 14 throw the stored Throwable.
 * Anything thrown, checked or not, leaves run unchanged through sneakyThrow.
 */
package unnamed;

import android.os.Binder;
import android.os.Build;

import com.google.android.gms.learning.internal.training.InAppJobService;

public final class TaskRunner2 implements Runnable {
    private final int taskId;
    public final Object task;

    public TaskRunner2(Object task, int taskId) {
        this.taskId = taskId;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // Any id outside 0 to 19, negative ones included, takes the default branch, which
            // treats the object as an EventSubscriber.
            switch (this.taskId) {
                // Ids 0 and 2 do the same thing: send the remote object's built message with code
                // 1.
                case 0: {
                    Remote t = ((Remote) this.task);
                    t.send(1, t.build());
                    break;
                }

                case 1: {
                    SdkServiceConnection c = (SdkServiceConnection) this.task;
                    c.unbindService();
                    break;
                }

                case 2: {
                    Remote t1 = ((Remote) this.task);
                    t1.send(1, t1.build());
                    break;
                }

                case 3: {
                    ClientConnection holder = ((ClientConnection) this.task);
                    holder.release();
                    break;
                }

                case 4: {
                    ClientConnection holder = (ClientConnection) ((ActionsController) this.task).holder;
                    ApiClient session = holder.session;
                    Class cls = session.getClass();
                    // Only logs, through the session's info, that the class named in the message
                    // is disconnecting after sign-out.
                    session.info(String.valueOf(cls.getName()).concat(" disconnecting because it was signed out."));
                    break;
                }

                case 5: {
                    Dispatcher d = ((Dispatcher) this.task);
                    Message shutdown = new Message(4);
                    d.sink.accept(shutdown);
                    break;
                }

                case 6: {
                    InAppJobService.$r8$lambda$TMu87mPSY2GHMy4kocmAHvwt6JY((InAppJobService) this.task);
                    break;
                }

                case 7: {
                    LockHolder holder = (LockHolder) this.task;
                    // The worker's delegate is flushed while the holder's lock is held.
                    synchronized (holder.lock) {
                        Worker w = ((Worker) holder.worker);
                        w.delegate.flush();
                    }
                    break;
                }

                case 8: {
                    Batcher b = ((Batcher) this.task);
                    b.flush();
                    break;
                }

                case 9: {
                    // Below API level 31, pending binder commands are flushed before the batcher
                    // is drained.
                    if (Build.VERSION.SDK_INT < 31) {
                        Binder.flushPendingCommands();
                    }

                    Batcher b = ((Batcher) this.task);
                    b.drain();
                    break;
                }

                case 10: {
                    // The shared flag is set to true before the wrapped task runs, so the task
                    // already sees it set.
                    Flags.flag.set(true);

                    Runnable r = (Runnable) this.task;
                    r.run();
                    break;
                }

                case 11: {
                    Cancellable c = (Cancellable) this.task;
                    // Passing false cancels the future without interrupting a computation already
                    // running.
                    c.future.cancel(false);
                    break;
                }

                // Ids 12, 13 and 14 exist to throw the stored Throwable on the running thread.
                case 12: {
                    Throwable t = (Throwable) this.task;
                    int status = Diagnostics.count;
                    throw t;
                }

                case 13: {
                    Throwable t = (Throwable) this.task;
                    throw t;
                }

                case 14: {
                    Throwable t = (Throwable) this.task;
                    throw t;
                }

                case 15: {
                    android.os.Process.myTid();
                    Runnable r = (Runnable) this.task;
                    r.run();
                    break;
                }

                case 16: {
                    EventPayload payload = (EventPayload) this.task;
                    payload.flush();
                    break;
                }

                case 17: {
                    EventSubscriber cb = (EventSubscriber) this.task;
                    cb.process();
                    break;
                }

                case 18: {
                    EventSubscriber cb = (EventSubscriber) this.task;
                    // Clears the subscriber's pendingFlush reference before the filter's task is
                    // submitted.
                    cb.pendingFlush = null;
                    ResourceHandle trace = Preconditions2.openTrace(202, "GIL:AutoProcessLogBatch");
                    try {
                        Scheduler s = cb.scheduler;
                        EventFilter task = cb.filter;
                        task.getClass();
                        Task wrapped = new Task(task, 2);
                        s.submit(wrapped);
                    } catch (Throwable throwable) {
                        try {
                            trace.close();
                        } catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                        throw throwable;
                    }
                    trace.close();
                    break;
                }

                case 19: {
                    EventSubscriber cb = (EventSubscriber) this.task;
                    cb.process();
                    break;
                }

                default: {
                    EventSubscriber cb = (EventSubscriber) this.task;
                    // Clears pendingJob first, then stops without submitting anything when the
                    // filter is disabled.
                    cb.pendingJob = null;
                    EventFilter task = cb.filter;
                    if (!task.isEnabled()) {
                        break;
                    }

                    ResourceHandle trace = Preconditions2.openTrace(200, "GIL:AutoProcessBatch");
                    try {
                        Scheduler s = cb.scheduler;
                        Task wrapped = new Task(cb, 0);
                        s.submit(wrapped);
                    } catch (Throwable throwable) {
                        try {
                            trace.close();
                        } catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                        throw throwable;
                    }
                    trace.close();
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows through a generic cast so checked throwables escape run, which cannot
            // declare them; sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    public TaskRunner2(Object task, int taskId, byte[] marker) {
        this.taskId = taskId;
        this.task = task;
    }

    // rethrows any throwable from run() unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
