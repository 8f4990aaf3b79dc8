/*
 * Holds a list of pending items and flushes it as one batch, including each time the app moves to
 * the background. flush either defers itself by one second while pendingCount is positive, or
 * swaps out pendingTasks under lock and submits the old list to DispatchingAsyncTask case 0 on the
 * scheduler. That task reads dispatcher, primarySupplier and secondarySupplier, which is why those
 * fields are public.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class BatchFlusher extends MetricServiceBase implements AppLifecycleListener, PerfMetricService {
   public static final ClassLookup logger = ClassLookup.forName("com/google/android/libraries/performance/primes/metrics/network/NetworkMetricServiceImpl");
   private final ListeningScheduledExecutor scheduler;
   public final Publisher dispatcher;
   public final Lazy primarySupplier;
   public final Lazy secondarySupplier;
   /**
    * Guards each read and replacement of pendingTasks in flush.
    */
   private final Object lock = new Object();
   private ArrayList pendingTasks = new ArrayList<>(0);
   private final AtomicInteger pendingCount = new AtomicInteger();

   public BatchFlusher(PublisherFactory dispatcherFactory,
            AppLifecycleMonitor registry,
            ListeningScheduledExecutor scheduler,
            Lazy primarySupplier,
            Lazy secondarySupplier,
            Provider config,
            Executor executor) {
      super(null);
      this.dispatcher = dispatcherFactory.a(executor, primarySupplier, config);
      this.scheduler = scheduler;
      this.primarySupplier = primarySupplier;
      this.secondarySupplier = secondarySupplier;
      registry.a(this);
   }

   @Override
   public final void onAppToBackground(AppLifecycleEvent event) {
      // The future from flush is dropped here; nothing waits for it.
      this.flush();
   }

   @Override
   public final void onAppToForeground(AppLifecycleEvent event) {
   }

   @Override
   public final void l() {
   }

   public final FutureResult flush() {
      if(pendingCount.get() > 0) {
         // While pendingCount is above zero the list is left alone, and a retry,
         // SwitchingCallable(this, 8), is scheduled to run once after one second; the caller gets
         // that task as its future.
         SwitchingCallable retry = new SwitchingCallable(this, 8);
         ScheduledExecutorService executor = this.scheduler;
         TimeUnit unit = TimeUnit.SECONDS;
         ListenableFutureTask task = new ListenableFutureTask(retry);
         ScheduledFuture future = executor.schedule(task, 1L, unit);
         // When the task finishes or is cancelled, the scheduled run is cancelled without
         // interrupting, so cancelling the returned future also drops the delayed run.
         task.addListener(() -> future.cancel(false), InlineExecutor.INSTANCE);
         return task;
      } else {
         ArrayList batch;
         synchronized(this.lock) {
            if(this.pendingTasks.isEmpty()) {
               return ImmediateFuture.NULL;
            }

            // Swapping the list hands the whole batch to the task and lets later additions go to a
            // fresh list, so no item lands in two batches.
            batch = this.pendingTasks;
            this.pendingTasks = new ArrayList<>(0);
         }

         DispatchingAsyncTask task = new DispatchingAsyncTask(this, batch, 0);
         return Futures.submitAsync(task, this.scheduler);
      }
   }
}
