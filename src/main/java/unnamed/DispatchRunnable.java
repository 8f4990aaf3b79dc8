/*
 * A single Runnable carries three untyped argument fields and an integer kind, and run() switches
 * on the kind to do one of many unrelated jobs. The jobs include storing a permission token,
 * finishing a view transition, running blocking coroutine work, starting or finishing queued work
 * runners, cancelling work, recording a first draw, replaying lifecycle callbacks, installing a
 * thread policy, tracing a runnable, delivering future callbacks, and attaching subscriptions and
 * processing their loads. Some kinds create further instances: kind 6 attaches a kind 5 as a
 * completion listener, and kinds 17 and 19 re-post the same fields as kinds 18 and 20 on a
 * subscription's callback executor. The constructors differ only in which parameter lands in which
 * field. A caller must pair a constructor with a kind whose case casts the fields to matching
 * types, or run() throws ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.learning.internal.training.InAppJobService;

import java.time.Instant;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatchRunnable implements Runnable {
  /**
   * Selects the case in run(); no constructor checks it, so an unknown value falls through to the
   * default case.
   */
  private final int kind;
  public final Object firstArg;
  public final Object thirdArg;
  public final Object secondArg;

  public DispatchRunnable(LifecycleHelperState thirdArg, LifecycleHelperCallback firstArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    // Kind 9 uses this fixed string as the key of the nested Bundle it reads from the saved state.
    this.secondArg = "ConnectionlessLifecycleHelper";
    this.thirdArg = thirdArg;
  }

  public DispatchRunnable(
      DrawListenerOwner secondArg, View firstArg, ViewTreeObserver.OnDrawListener thirdArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.secondArg = secondArg;
  }

  public DispatchRunnable(ClickListener2 firstArg, Runnable thirdArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    // Kind 13 uses this fixed string as the span name passed to beginSpan.
    this.secondArg = "AutoGIL";
    this.thirdArg = thirdArg;
  }

  public DispatchRunnable(
      InstanceHolder secondArg, DataTask firstArg, SubscriptionCallbacks thirdArg, int kind) {
    this.kind = kind;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
  }

  public DispatchRunnable(CompletableTask secondArg, BlockingWork firstArg, Resumable thirdArg, int kind) {
    this.kind = kind;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
  }

  public DispatchRunnable(Object firstArg, Object secondArg, Object thirdArg, int kind) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  /**
   * The trailing array parameter is never read and only selects an overload, so three Object
   * arguments can be stored in a different field order. Kinds 17 and 19 call this overload with
   * (secondArg, thirdArg, firstArg), which leaves every field in the same place for the re-posted
   * kind.
   */
  public DispatchRunnable(Object secondArg, Object thirdArg, Object firstArg, int kind, byte[] ignore) {
    this.kind = kind;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.firstArg = firstArg;
  }

  public DispatchRunnable(Object thirdArg, Object firstArg, Object secondArg, int kind, char[] ignore) {
    this.kind = kind;
    this.thirdArg = thirdArg;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  public DispatchRunnable(Object firstArg, Object thirdArg, Object secondArg, int kind, short[] ignore) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.thirdArg = thirdArg;
    this.secondArg = secondArg;
  }

  // Each kind reads the three arguments as different types.
  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          // Kind 0 comes from setPermissionToken: firstArg is the service, secondArg the string to
          // store, thirdArg the caller's callback. commit() writes synchronously, so the value is
          // stored before onSuccess is sent; a RemoteException from the callback is only logged.
          ResultMapper.getTokenPreferences(((HealthDataPermissionService) firstArg).context)
              .edit()
              .putString("token", (String) secondArg)
              .commit();
          PermissionTokenCallback permissionTokenCallback = (PermissionTokenCallback) thirdArg;
          try {
            if (false) {
              throw (RemoteException) null;
            }
            permissionTokenCallback.onSuccess();
            return;
          } catch (RemoteException e) {
            Log.e(
                HealthDataPermissionService.TAG,
                String.format(
                    "HealthDataSdkService#setPermissionToken failed: %s", e.getMessage()));
            return;
          }
        }
      case 1:
        {
          int transitionState = FragmentTransitions.state;
          ((ViewGroup) secondArg).endViewTransition((View) thirdArg);
          // Kind 1 ends the parent's hold on the disappearing child view first, then tells the
          // controller the transition is complete.
          TransitionEndAction action = (TransitionEndAction) firstArg;
          action.owner.controller.completeTransition((ViewTransition) firstArg);
          return;
        }
      case 2:
        try {
          // Kind 2 strips the CoroutineDispatcher element from the task's context before the
          // blocking run. Any throwable, including one from the work itself, goes to the task's
          // fail() instead of escaping run().
          CoroutineContext context = ((CompletableTask) secondArg).context.minusKey(CoroutineDispatcher.Key);
          OptionalUtils.runBlocking(
              context,
              new BlockingTask(
                  (BlockingWork) firstArg, (CompletableTask) secondArg, (Resumable) thirdArg, null, 1));
          return;
        } catch (Throwable e) {
          ((CompletableTask) secondArg).fail(e);
          return;
        }
      case 3:
        // Kinds 3 and 4 perform the same dispatch with the flag in thirdArg, the completer in
        // firstArg and the callable in secondArg.
        CompletionDispatcher.dispatch(
            (AtomicBoolean) thirdArg, (FutureCompleter) firstArg, (Callable) secondArg);
        return;
      case 4:
        CompletionDispatcher.dispatch(
            (AtomicBoolean) thirdArg, (FutureCompleter) firstArg, (Callable) secondArg);
        return;
      case 5:
        {
          // Kind 5 is the listener that kind 6 attaches to a runner's future: firstArg is the
          // processor, secondArg the future, thirdArg the runner. succeeded starts true and stays
          // true if get() is interrupted or fails, so listeners then receive true.
          boolean succeeded = true;
          try {
            succeeded = (Boolean) ((FutureResult) secondArg).get();
          } catch (InterruptedException | ExecutionException e2) {
          }
          synchronized (((WorkProcessor) firstArg).lock) {
            WorkId workId = ((WorkRunner) thirdArg).getWorkId();
            String workSpecId = workId.workSpecId;
            // The runner is removed only if it is still the one registered for this id, so a newer
            // runner for the same work spec stays in place.
            if (((WorkProcessor) firstArg).findRunner(workSpecId) == thirdArg) {
              ((WorkProcessor) firstArg).removeRunner(workSpecId);
            }
            WorkLogger.get();
            firstArg.getClass().getSimpleName();
            // Listeners are called while the processor lock is still held.
            for (ExecutionCallback callback : (List<ExecutionCallback>) ((WorkProcessor) firstArg).listeners) {
              callback.onExecuted(workId, succeeded);
            }
            return;
          }
        }
      case 6:
        {
          ArrayList list = new ArrayList<>();
          // Kind 6 starts work for a token: secondArg holds the processor, thirdArg the token. The
          // spec is loaded through the database before the lock is taken, and the same list is
          // handed to both the loader and the new runner.
          Object processor = ((ProcessorOwner) secondArg).owner;
          Object token = thirdArg;
          Object workIdObject = ((WorkToken) token).workId;
          WorkId workId = (WorkId) workIdObject;
          String workSpecId = workId.workSpecId;
          WorkProcessor workProcessor = (WorkProcessor) processor;
          DatabaseCallable loader = new DatabaseCallable(workProcessor, list, workSpecId, 1);
          WorkDatabase database = workProcessor.database;
          WorkSpec workSpec = (WorkSpec) database.e(loader);
          // A missing spec is reported as stopped without touching the runner or token maps.
          if (workSpec == null) {
            WorkLogger logger = WorkLogger.get();
            String tag = WorkProcessor.TAG;
            Objects.toString(workIdObject);
            logger.warn(tag, "Didn't find WorkSpec for id ".concat(workIdObject.toString()));
            workProcessor.notifyStopped(workId);
            return;
          }
          synchronized (workProcessor.lock) {
            // When a runner already exists, no second one is created. The token joins the existing
            // set only if its generation equals that of the first token in the set. For example,
            // generation 2 joins a set started at 2, while generation 3 is reported stopped.
            if (workProcessor.hasRunner(workSpecId)) {
              Set set = (Set) workProcessor.tokensById.get(workSpecId);
              if (((WorkId) ((WorkToken) set.iterator().next()).workId).generation == workId.generation) {
                set.add(token);
                WorkLogger.get();
                Objects.toString(workIdObject);
              } else {
                workProcessor.notifyStopped(workId);
              }
              return;
            }
            // A token whose generation differs from the stored spec's generation is reported
            // stopped rather than run.
            if (workSpec.generation != workId.generation) {
              workProcessor.notifyStopped(workId);
              return;
            }
            Context context = workProcessor.context;
            WorkConfiguration configuration = workProcessor.configuration;
            TaskExecutors taskExecutors = workProcessor.taskExecutors;
            CardBinder binder =
                new CardBinder(
                    context, configuration, taskExecutors, (ForegroundController) processor, database, workSpec, list);
            WorkRunner runner = new WorkRunner(binder);
            Object dispatcher = ((TaskExecutors) runner.executors).dispatcher;
            // The runner's block runs on its executors' dispatcher combined with a fresh TaskJob.
            // A kind 5 instance is attached to the future on the task executor so it can clean up
            // and notify listeners when the work ends.
            FutureResult future =
                DataSerializer.launchFuture(
                    ((CoroutineDispatcher) dispatcher).plus(new TaskJob()), new WorkBlock(runner, null, 6, null));
            future.addListener(
                new DispatchRunnable(processor, future, runner, 5), (Executor) taskExecutors.executor);
            // Both maps are updated inside the same lock as the checks above.
            workProcessor.runners.put(workSpecId, runner);
            HashSet set = new HashSet<>();
            set.add(token);
            workProcessor.tokensById.put(workSpecId, set);
          }
          WorkLogger.get();
          processor.getClass().getSimpleName();
          Objects.toString(workIdObject);
          return;
        }
      case 7:
        {
          // Kind 7 cancels, through the handle in thirdArg, each id that the database query
          // returns for the string in secondArg; an empty result cancels nothing.
          Iterator it = ((WorkDatabase) firstArg).B().j((String) secondArg).iterator();
          while (it.hasNext()) {
            WorkTypeConverters.cancelWorkById((WorkManagerHandle) thirdArg, (String) it.next());
          }
          return;
        }
      case 8:
        {
          // Kind 8 comes from the DrawListenerOwner constructor. It records the first draw
          // globally and on the owner's state, then unregisters the draw listener from the view's
          // observer and clears pending entries, all after MainThreadChecks.ensure() returns.
          FirstDrawTracker tracker = FirstDrawTracker.getInstance();
          MainThreadChecks.ensure();
          tracker.drawn.set(true);
          DrawState drawState = ((DrawListenerOwner) secondArg).state;
          drawState.done = true;
          View view = (View) firstArg;
          view.getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) thirdArg);
          drawState.pending.clear();
          return;
        }
      case 9:
        {
          // Kind 9 replays callbacks up to the recorded stage. For example, stage 3 gives
          // onCreate, onStart and onResume, and stage 4 adds onStop. At stage 3 or more, firstArg
          // must also be a ResumableLifecycleCallback or the cast fails.
          LifecycleHelperState lifecycleState = (LifecycleHelperState) thirdArg;
          int stage = lifecycleState.stage;
          if (stage > 0) {
            Bundle bundle = lifecycleState.savedState;
            ((LifecycleHelperCallback) firstArg).onCreate(bundle != null ? bundle.getBundle((String) secondArg) : null);
          }
          if (lifecycleState.stage >= 2) {
            ((LifecycleHelperCallback) firstArg).onStart();
          }
          if (lifecycleState.stage >= 3) {
            ((ResumableLifecycleCallback) firstArg).onResume();
          }
          if (lifecycleState.stage < 4) {
            return;
          }
          ((LifecycleHelperCallback) firstArg).onStop();
          return;
        }
      case 10:
        InAppJobService.$r8$lambda$wGTbZvGEx_6IMYqXNyFkbKAd_QQ(
            (InAppJobService) secondArg, (Context) thirdArg, (JobParameters) firstArg);
        return;
      case 11:
        {
          InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
          ViolationListener violationListener = new ViolationListener();
          // Kind 11 adds a penalty listener that runs on the inline executor. With an interceptor
          // present, the plain policy is set and the interceptor installed; if either step throws,
          // or no interceptor is present, the policy is set with log and death penalties. The
          // runnable in secondArg runs afterwards in every path that does not throw.
          StrictMode.ThreadPolicy.Builder builder = (StrictMode.ThreadPolicy.Builder) firstArg;
          builder.penaltyListener(inlineExecutor, violationListener);
          OptionalValue interceptor =
              (OptionalValue) ((OptionalHolder) ((ExecutorsModule) thirdArg).delegate).value;
          if (interceptor.isPresent()) {
            try {
              ThreadInterceptor threadInterceptor = (ThreadInterceptor) interceptor.get();
              Converters.setThreadPolicy(builder.build());
              threadInterceptor.install();
            } catch (Exception e3) {
              Log.e("AndroidExecutorsModule", "Failed to install thread interceptor", e3);
              Converters.setThreadPolicy(builder.penaltyLog().penaltyDeath().build());
            }
          } else {
            Converters.setThreadPolicy(builder.penaltyLog().penaltyDeath().build());
          }
          ((Runnable) secondArg).run();
          return;
        }
      case 12:
        // Kind 12 wraps firstArg and thirdArg in a kind 8 SwitchingRunnable and submits it on the
        // executor held in secondArg.
        Futures.submit(new SwitchingRunnable(firstArg, thirdArg, 8), (Executor) secondArg);
        return;
      case 13:
        {
          // Kind 13 runs thirdArg inside a span named by secondArg. The span is closed on both
          // paths, and a failure while closing after an error is added as suppressed to the
          // original throwable before it is rethrown.
          ResourceHandle span = ((ClickListener2) firstArg).beginSpan((String) secondArg,
              "com/google/apps/tiktok/analytics/ve/VisualElementModule$VisualElementSingletonModule",
              "provideTracedRunner", 50);
          try {
            ((Runnable) thirdArg).run();
          } catch (Throwable e3) {
            try {
              span.close();
            } catch (Throwable e4) {
              e3.addSuppressed(e4);
            }
            throw e3;
          }
          span.close();
          return;
        }
      case 14:
        {
          Repository mixinState = (Repository) firstArg;
          boolean started = mixinState.started;
          Object result = secondArg;
          // Kind 14 delivers a success only while the mixin is started and only if the pending
          // entry is still in the set. Because the entry is removed before delivery, a later
          // attempt for the same entry finds nothing and does nothing.
          if (started) {
            Object pending = thirdArg;
            if (mixinState.pending.remove(pending)) {
              FutureCallback callback =
                  (FutureCallback) mixinState.callbacks.get(((PendingCallback) pending).callbackId);
              // The callback is looked up by the pending entry's id and invoked inside a trace
              // section that is closed on both paths.
              ResourceHandle section = Preconditions2.beginSection(245, "onSuccess FuturesMixin", TraceContext.DEFAULT);
              try {
                callback.onSuccess(((PendingCallback) pending).params, result);
              } catch (Throwable e1) {
                try {
                  section.close();
                } catch (Throwable e2) {
                  e1.addSuppressed(e2);
                }
                throw e1;
              }
              section.close();
              return;
            }
          }
          return;
        }
      case 15:
        {
          // Kind 15 mirrors kind 14 for failures and passes secondArg to onFailure as the
          // Throwable.
          Repository mixinState = (Repository) firstArg;
          boolean started = mixinState.started;
          Object failure = secondArg;
          if (started) {
            Object pending = thirdArg;
            if (mixinState.pending.remove(pending)) {
              FutureCallback callback =
                  (FutureCallback) mixinState.callbacks.get(((PendingCallback) pending).callbackId);
              ResourceHandle section = Preconditions2.beginSection(243, "onFailure FuturesMixin", TraceContext.DEFAULT);
              try {
                callback.onFailure(((PendingCallback) pending).params, (Throwable) failure);
              } catch (Throwable e1) {
                try {
                  section.close();
                } catch (Throwable e2) {
                  e1.addSuppressed(e2);
                }
                throw e1;
              }
              section.close();
              return;
            }
          }
          return;
        }
      case 16:
        {
          // Kind 16 attaches callbacks to a subscription: secondArg holds the registry, firstArg
          // the data provider, thirdArg the callbacks. The factory creates one Subscription per
          // callbacks class on first use.
          Object registry = ((InstanceHolder) secondArg).instance;
          FetchTrace p = new FetchTrace();
          ThreadChecks.checkThread();
          Object callbacks = thirdArg;
          Object provider = firstArg;
          AbsentOptional absent = AbsentOptional.INSTANCE;
          Class callbacksClass = callbacks.getClass();
          SwitchFunction2 factory = new SwitchFunction2(registry, provider, 14, null);
          SubscriptionRegistry subscriptionRegistry = (SubscriptionRegistry) registry;
          Subscription subscription =
              (Subscription) subscriptionRegistry.subscriptions.computeIfAbsent(callbacksClass, factory);
          ThreadChecks.checkThread();
          TypeKeyRegistry typeKeys = subscriptionRegistry.typeKeys;
          KeyMap keysByType = typeKeys.keysByType;
          Class typeClass = callbacks.getClass();
          int intValue;
          // Each callbacks class gets an int key from a shared counter the first time it is seen.
          // Storing the callbacks under that key returns the earlier instance, so previous is null
          // when nothing was stored there.
          if (keysByType.containsKey(typeClass)) {
            intValue = (Integer) keysByType.get(typeClass);
          } else {
            intValue = TypeKeyRegistry.NEXT_KEY.getAndIncrement();
            keysByType.put(typeClass, intValue);
          }
          Object previous = typeKeys.values.put(intValue, callbacks);
          Object dataKey = ((AdapterDataImpl) provider).dataKey;
          // Callbacks may implement DataCallbacks or LoadingCallbacks, but not both.
          Preconditions2.checkArgument(!(callbacks instanceof DataCallbacks) || !(callbacks instanceof LoadingCallbacks));
          FetchState fetchState = subscription.fetchState;
          Object previousKey = fetchState.key;
          DataTask source = subscription.source;
          long sequence = fetchState.sequence;
          // The sequence must be below Long.MAX_VALUE so the increment below cannot wrap around.
          boolean z3 = sequence != Long.MAX_VALUE;
          Instant now = Instant.now();
          Preconditions2.checkState(z3, "You've just overflowed a long. Consider upgrading to a BigDecimal, if this happens more than once.");
          // The new load request is derived from the previous one for this provider at the current
          // time.
          LoadRequest load = fetchState.load.next((DataTask) provider, now);
          subscription.fetchState =
              new FetchState(
                  (DataTask) provider,
                  dataKey,
                  p,
                  sequence + 1L,
                  3,
                  load);
          CallbackState callbackState = subscription.callbackState;
          long version = callbackState.version + 1L;
          boolean fetchOpen = callbackState.fetchOpen;
          OptionalValue pinned = callbackState.pinned;
          // The callback state's version rises by one and the new callbacks replace the old ones;
          // fetchOpen and the pinned result carry over, while data starts absent.
          subscription.callbackState = new CallbackState(version, (SubscriptionCallbacks) callbacks, fetchOpen, pinned, absent);
          // The observer is created and registered on first attach. Later it is moved only when
          // the data key changed: the same key needs no change, while a new key means
          // unregistering the old key and registering the new one.
          if (subscription.observer == null) {
            subscription.observer = new SubscriptionObserver(subscription);
            subscription.dataSources.register(subscription.fetchState.key, subscription.observer);
          } else if (!subscription.fetchState.key.equals(previousKey)) {
            EventLogger dataSources = subscription.dataSources;
            dataSources.unregister(previousKey, subscription.observer);
            dataSources.register(subscription.fetchState.key, subscription.observer);
          }
          // A new instance with a pinned result is fed that result instead of starting a load.
          // Loading callbacks also get an open fetch and a loading notice, unless the tracker is
          // paused.
          if (previous == null && subscription.callbackState.pinned.isPresent()) {
            Preconditions2.checkState(!subscription.callbackState.data.isPresent(), "Cannot be the case that subscription has data.");
            CallbackState current = subscription.callbackState;
            subscription.callbackState = Subscription.withPinnedResult(current, (LoadResult) current.pinned.get());
            Preconditions2.checkState(subscription.callbackState.data.isPresent(), "Callbacks did not accept pinned data after rotation.");
            if (subscription.callbackState.callbacks instanceof LoadingCallbacks && !subscription.callbackTracker.isPaused()) {
              subscription.callbackState = subscription.callbackState.withFetchOpen(true);
              Subscription.notifyLoading((LoadingCallbacks) subscription.callbackState.callbacks);
            }
            return;
          }
          subscription.startLoad(subscription.fetchState.load);
          return;
        }
      case 17:
        {
          // Kind 17 re-posts the same three fields as kind 18 on the subscription's callback
          // executor.
          DispatchRunnable next = new DispatchRunnable(secondArg, thirdArg, firstArg, 18, (byte[]) null);
          ((Subscription) secondArg).callbackExecutor.execute(next);
          return;
        }
      case 18:
        {
          // Kind 18 handles a finished load: firstArg is the result, secondArg the subscription,
          // thirdArg the request. The result's future must already be done, and a result that is
          // no longer current or was cancelled ends the run silently.
          ThreadChecks.checkThread();
          Object request = thirdArg;
          Object owner = secondArg;
          Subscription subscription = (Subscription) owner;
          Preconditions2.checkState(!request.equals(subscription.currentLoad), "The same LoadTask was processed twice.");
          Object result = firstArg;
          LoadResult loadResult = (LoadResult) result;
          Preconditions2.checkState(loadResult.future().isDone());
          if (!subscription.loadTracker.isCurrent(result) || loadResult.future().isCancelled()) {
            return;
          }
          try {
            try {
              // An outdated request discards its result without delivering it.
              if (((LoadRequest) request).isOutdated(subscription.currentLoad)) {
                loadResult.discard();
              } else if (!loadResult.future().isCancelled()) {
                CacheResult cacheResult = loadResult.cacheResult();
                FetchTrace tracer = subscription.fetchState.tracer;
                boolean refresh = ((LoadRequest) request).isRefresh();
                // 3: valid cached content, 2: stale or refreshed content, 1: no content.
                int outcome = 3;
                if (cacheResult.hasContent()) {
                  Preconditions2.checkState(cacheResult.hasContent(), "Cannot call isValid() for a CacheResult that does not have content");
                  if (cacheResult.metadata.stale || refresh) {
                    outcome = 2;
                  }
                } else {
                  outcome = 1;
                }
                // The decrement maps each outcome to a branch. 3 becomes 2: apply the result, then
                // finish, or report staleness on a refresh. 2 becomes 1: apply the result and
                // close an open fetch. 1 becomes 0: discard. For example, stale content without a
                // refresh gives 2, then 1, so the data is applied but finishLoad is not called.
                if (--outcome != 0) {
                  if (outcome != 1) {
                    subscription.applyResult((LoadRequest) request, loadResult);
                    if (((LoadRequest) request).isRefresh()) {
                      StaleDataException staleDataException = new StaleDataException();
                      staleDataException.addSuppressed(StackTraces.capture());
                      subscription.deliverError(staleDataException);
                    } else {
                      subscription.finishLoad((LoadRequest) request);
                    }
                  } else {
                    subscription.applyResult((LoadRequest) request, loadResult);
                    if (subscription.callbackState.fetchOpen && subscription.awaitingData()) {
                      Preconditions2.checkState(subscription.callbackState.pinned.isPresent(), "Completed load, fetch is still open, and the callbacks didn't receive data. This is an impossible state.");
                      Subscription.notifyLoaded((LoadingCallbacks) subscription.callbackState.callbacks);
                      CallbackState closed = subscription.callbackState.withFetchOpen(false);
                      subscription.callbackState = closed;
                    }
                  }
                } else {
                  // With no content, a refresh reports a StaleDataException carrying a captured
                  // stack, while a normal load is simply finished.
                  loadResult.discard();
                  if (((LoadRequest) request).isRefresh()) {
                    StaleDataException staleDataException = new StaleDataException();
                    staleDataException.addSuppressed(StackTraces.capture());
                    subscription.deliverError(staleDataException);
                  } else {
                    subscription.finishLoad((LoadRequest) request);
                  }
                }
              }
              // Whichever branch ran, an open fetch whose callbacks still await data is closed
              // with a loaded notice; a pinned result must exist at that point.
              if (subscription.callbackState.fetchOpen && subscription.awaitingData()) {
                Preconditions2.checkState(subscription.callbackState.pinned.isPresent(), "Completed load, fetch is still open, and the callbacks didn't receive data. This is an impossible state.");
                Subscription.notifyLoaded((LoadingCallbacks) subscription.callbackState.callbacks);
                CallbackState closed = subscription.callbackState.withFetchOpen(false);
                subscription.callbackState = closed;
                return;
              }
            } catch (LoadException e) {
              // A LoadException delivers its cause as an error. Any other throwable, including one
              // thrown by deliverError, goes to the error executor.
              subscription.deliverError(e.getCause());
            }
          } catch (Throwable e) {
            subscription.errorExecutor.execute(new ErrorRunnable(e, 9));
            return;
          }
          return;
        }
      case 19:
        {
          // Kind 19 re-posts the same fields as the default kind on the subscription's callback
          // executor.
          DispatchRunnable next = new DispatchRunnable(secondArg, thirdArg, firstArg, 20, (byte[]) null);
          ((Subscription) secondArg).callbackExecutor.execute(next);
          return;
        }
      default:
        {
          // The default kind runs after a pending load's future completes: firstArg is the pending
          // load, secondArg the subscription, thirdArg the request. Nothing happens if the
          // callback tracker no longer treats the pending load as current.
          Object owner = secondArg;
          Subscription subscription = (Subscription) owner;
          CallbackTracker callbackTracker = subscription.callbackTracker;
          Object pendingLoad = firstArg;
          Object request = thirdArg;
          if (!callbackTracker.isCurrent(pendingLoad)) {
            return;
          }
          Object future = ((PendingLoad) pendingLoad).future;
          ThreadChecks.checkThread();
          try {
            try {
              if (false) {
                throw (ExecutionException) null;
              }
              // getDone throws ExecutionException when the future failed, and its cause goes to
              // deliverError.
              Futures.getDone((Future) future);
              Object dataKey = ((AdapterDataImpl) ((LoadRequest) request).provider).dataKey;
              // An outdated request on a RefreshKey still announces a change for its key, with no
              // observer passed. Other outdated requests only close an open fetch. A current
              // request starts loading and announces the change, passing this subscription's
              // observer.
              if ((dataKey instanceof RefreshKey)
                  && ((LoadRequest) request).isOutdated(subscription.currentLoad)) {
                EventLogger dataSources = subscription.dataSources;
                FutureResult done = Futures.immediateFuture(null);
                SerialExecutor callbackExecutor = subscription.callbackExecutor;
                dataSources.notifyChange(done, dataKey, ChangeKind.DEFAULT, AbsentOptional.INSTANCE, callbackExecutor);
              } else if (((LoadRequest) request).isOutdated(subscription.currentLoad)) {
                if (subscription.callbackState.fetchOpen && subscription.awaitingData()) {
                  Preconditions2.checkState(subscription.callbackState.pinned.isPresent(), "Completed load, fetch is still open, and the callbacks didn't receive data. This is an impossible state.");
                  Subscription.notifyLoaded((LoadingCallbacks) subscription.callbackState.callbacks);
                  CallbackState closed = subscription.callbackState.withFetchOpen(false);
                  subscription.callbackState = closed;
                }
              } else {
                LoadRequest loadRequest = (LoadRequest) request;
                subscription.startLoad(loadRequest);
                EventLogger dataSources = subscription.dataSources;
                FutureResult done = Futures.immediateFuture(null);
                DataObserver observer = subscription.observer;
                SerialExecutor callbackExecutor = subscription.callbackExecutor;
                dataSources.notifyChange(done, dataKey, ChangeKind.DEFAULT, OptionalValue.of(observer), callbackExecutor);
              }
            } catch (ExecutionException e) {
              subscription.deliverError(e.getCause());
            }
          } catch (Throwable e) {
            // Any other throwable, including one from deliverError, is handed to the error
            // executor.
            subscription.errorExecutor.execute(new ErrorRunnable(e, 8));
          }
        }
    }
  }
}
