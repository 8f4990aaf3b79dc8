/*
 * A single Runnable whose run picks a job by an integer task code and reads the two payload
 * objects o and o2 as whatever types that job needs. The jobs apply or drop pending
 * special-effects operations, run a runnable and then advance a task queue or ordered executor,
 * and start move, change and add animations for a list adapter. Others wait out swipe recovery
 * animations, deliver typefaces, states, events and results to callbacks, report a policy
 * violation, or read a stored permission token. The rest notify work listeners and schedule or
 * track work that has constraints. Two constructors store their first argument in o2 and two store
 * it in o, so callers pick the overload that matches the order of their pair.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MultiTaskRunnable implements Runnable
{
    /**
     * Selects the branch in run. Any code without its own case runs the default work-tracking
     * branch.
     */
    private final int task;
    public final Object o;
    public final Object o2;

    /**
     * The first argument goes to o2 and the second to o; the array argument is not stored.
     */
    public MultiTaskRunnable(Object obj2, Object obj, int i, byte[] b)
    {
        task = i;
        this.o2 = obj2;
        this.o = obj;
    }

    public MultiTaskRunnable(Object obj, Object obj2, int i, char[] c)
    {
        task = i;
        this.o = obj;
        this.o2 = obj2;
    }

    public MultiTaskRunnable(Object obj, Object obj2, int i)
    {
        task = i;
        this.o = obj;
        this.o2 = obj2;
    }

    public MultiTaskRunnable(Object obj2, Object obj, int i, short[] s)
    {
        task = i;
        this.o2 = obj2;
        this.o = obj;
    }

    public final void run()
    {
        switch (task)
        {
            case 0:
            {
                final SpecialEffectsController m;
                m = (SpecialEffectsController) o;
                // The final state is applied only while the operation is still pending on the
                // controller. One already removed, for instance by task 2, is left alone.
                if (m.pendingOperations.contains(o2))
                {
                    SpecialEffectsOperation operation = (SpecialEffectsOperation) o2;
                    int finalState = operation.finalState;
                    View g = operation.fragment.view;
                    // getClass throws NullPointerException when the fragment has no view, before
                    // applyState is reached.
                    g.getClass();
                    OperationStates.applyState(finalState, g, m.container);
                }
                break;
            }
            case 1:
            {
                SpecialEffectsOperation operation = (SpecialEffectsOperation) o2;
                ((SpecialEffectsController) o).applyOperation(operation);
                break;
            }
            case 2:
            {
                final SpecialEffectsController m2 = (SpecialEffectsController) o;
                m2.pendingOperations.remove(o2);
                m2.runningOperations.remove(o2);
                break;
            }
            case 3:
                // The finally block advances the queue even when the runnable throws, so later
                // tasks still start. The exception propagates after runNext returns.
                try
                {
                    ((Runnable) o).run();
                } finally
                {
                    TaskQueue taskQueue = (TaskQueue) o2;

                    taskQueue.runNext();
                }

                break;
            case 4:
            {
                List moves = (List) o;
                int size = moves.size();
                for (int i = 0; i < size; i++)
                {
                    final MoveInfo item = (MoveInfo) moves.get(i);
                    UniversalMotionAdapter adapter = (UniversalMotionAdapter) o2;
                    ViewHolderBase holder = item.holder;
                    int startX = item.fromX;
                    int startY = item.fromY;
                    int endX = item.toX;
                    int endY = item.toY;
                    final View animView = holder.itemView;
                    int deltaX = endX - startX;
                    int deltaY = endY - startY;
                    // animate() returns the view's single ViewPropertyAnimator, so these targets
                    // join the animation started below. An axis with no movement gets no target.
                    if (deltaX != 0)
                    {
                        animView.animate().translationX(0.0f);
                    }
                    if (deltaY != 0)
                    {
                        animView.animate().translationY(0.0f);
                    }
                    final ViewPropertyAnimator animation = animView.animate();
                    // The holder is recorded before the 250 ms animation starts. The listener gets
                    // both deltas and the animator for its callbacks.
                    adapter.moveAnimations.add(holder);
                    animation.setDuration(250L).setListener(new MoveAnimationListener(
                            adapter, holder, deltaX, animView, deltaY,
                            animation)).start();
                }

                ((ArrayList<?>) o).clear();
                ((UniversalMotionAdapter) o2).movesList.remove(o);
                break;
            }
            case 5:
            {
                List changes = (List) o;
                int size = changes.size();
                for (int i = 0; i < size; i++)
                {
                    final UniversalMotionAdapter adapter1;
                    final ChangeInfo changeInfo = (ChangeInfo) changes.get(i);
                    adapter1 = (UniversalMotionAdapter) o2;
                    final ViewHolderBase oldHolder = changeInfo.oldHolder;
                    final View oldView = oldHolder == null ? null:oldHolder.itemView;
                    ViewHolderBase newHolder = changeInfo.newHolder;
                    final View newView = newHolder == null ? null:newHolder.itemView;
                    // Either holder may be null, and then its half is skipped. Over 250 ms the old
                    // view slides by the position change while fading out, and the new view slides
                    // back to zero offset while fading to full opacity.
                    if (oldView != null)
                    {
                        ViewPropertyAnimator viewPropertyAnimator = oldView.animate().setDuration(250L);

                        adapter1.changeAnimations.add(changeInfo.oldHolder);

                        viewPropertyAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        viewPropertyAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        animations(adapter1, changeInfo, viewPropertyAnimator, oldView);
                    }
                    if (newView != null)
                    {
                        ViewPropertyAnimator viewPropertyAnimator = newView.animate();
                        adapter1.changeAnimations.add(changeInfo.newHolder);
                        viewPropertyAnimator.translationX(0.0f).translationY(0.0f).setDuration(250L).alpha(1.0f);
                        viewPropertyAnimator.setListener(new ChangeInListener(adapter1, changeInfo, viewPropertyAnimator, newView)).start();
                    }
                }
                ((ArrayList<?>) o).clear();
                ((UniversalMotionAdapter) o2).changesList.remove(o);
                break;
            }
            case 19:
            {
                // The source's state is read afresh for each observer.
                Iterator it = ((Iterable) o).iterator();
                while (it.hasNext())
                {
                    final Object source;
                    source = this.o2;
                    ((StateObserver) it.next()).onChanged(((StateSource) source).state);
                }
                break;
            }
            case 6:
            {
                List additions = (List) o;
                int size = additions.size();
                for (int i = 0; i < size; i++)
                {
                    final ViewHolderBase holder = (ViewHolderBase) additions.get(i);
                    final UniversalMotionAdapter m4 = (UniversalMotionAdapter) o2;
                    final View animView = holder.itemView;
                    ViewPropertyAnimator viewPropertyAnimator = animView.animate();
                    m4.addAnimations.add(holder);
                    // Each added item fades to full opacity over 120 ms and is tracked in
                    // addAnimations until its listener runs.
                    viewPropertyAnimator.alpha(1.0f).setDuration(120L).setListener(
                            new AddAnimationListener(m4,
                                    holder,
                                    animView,
                                    viewPropertyAnimator)).start();
                }

                ((ArrayList<?>) o).clear();
                ((UniversalMotionAdapter) o2).additionsList.remove(o);
                break;
            }
            case 7:
            {
                SwipeHelper helper = (SwipeHelper) o;
                RecyclerView recyclerView = helper.recyclerView;
                // Nothing happens when the list is missing or detached, when the recovery
                // animation was overridden, or when its holder has no adapter position (-1).
                if (recyclerView != null && recyclerView.isAttachedToWindow())
                {
                    RecoveryAnimation item = (RecoveryAnimation) o2;
                    if (!item.overridden)
                    {

                        boolean replace = false;
                        if (item.viewHolder.getAdapterPosition() == -1)
                        {
                            return;
                        } else
                        {
                            UniversalMotionAdapter adapter = helper.recyclerView.getItemAnimator();
                            if (adapter == null || !adapter.isRunning())
                            {
                                // Wait until every recover animation has ended
                                List animations = helper.recoverAnimations;
                                int animationsSize = animations.size();
                                for (int i = 0; i < animationsSize; i++)
                                {
                                    if (!((RecoveryAnimation) animations.get(i)).ended)
                                    {
                                        replace = true;
                                        break;
                                    }
                                }

                                if (replace)
                                {
                                    // Reposting this same runnable re-runs the whole check on a
                                    // later pass of the UI message queue. onSwipeFinished is
                                    // called only once the item animator is idle and every recover
                                    // animation has ended.
                                    helper.recyclerView.post(this);
                                } else
                                {
                                    helper.callback.onSwipeFinished();
                                }
                            } else
                            {
                                helper.recyclerView.post(this);
                            }
                        }
                        break;
                    }
                }
                break;
            }
            case 8:
                ((HostActivity) o2).handleEvent((ActivityEvent) o);
                break;
            case 9:
            {
                TypefaceCallback callback = (TypefaceCallback) o;

                callback.onTypefaceLoaded((Typeface) o2);
                break;
            }
            case 10:
            {
                SharedStateHolder sharedStateHolder = (SharedStateHolder) o;
                Object state = sharedStateHolder.state;
                // The callback is read from the holder's state and is skipped when that state is
                // null.
                if (state != null)
                {
                    TypefaceCallback callback2 = (TypefaceCallback) state;
                    Typeface typeface = (Typeface) o2;

                    callback2.onTypefaceLoaded(typeface);
                }
                break;
            }
            case 11:
                ((ValueConsumer) o2).accept(o);
                break;
            case 12:
            {
                String error = "Policy violation with PENALTY_DEATH in " + o;
                Throwable throwable = (Throwable) o2;
                Log.e("FragmentStrictMode", error, throwable);
                // sneakyThrow never returns normally. The throwable is rethrown unchanged, even a
                // checked one, and the throw keeps this case from falling through.
                throw MultiTaskRunnable.<RuntimeException>sneakyThrow(throwable);
            }
            case 13:
            {
                PermissionCallback callback = (PermissionCallback) this.o;
                try
                {
                    String token = ResultMapper.getTokenPreferences(((HealthDataPermissionService) o2).context).getString("token", null);
                    // A missing stored token reaches the callback as an empty string.
                    if (token == null)
                    {
                        token = "";
                    }
                    callback.onToken(token);
                } catch (RemoteException e)
                {
                    Log.e(HealthDataPermissionService.TAG,
                            String.format("HealthDataSdkService#getPermissionToken failed: %s", e.getMessage()));
                }

                break;
            }
            case 14:
            {
                ResultHolder resultHolder = (ResultHolder) o2;
                // A cancelled holder is cleared instead of receiving o. state becomes 3 in both
                // cases.
                if (resultHolder.isCancelled())
                {
                    resultHolder.clear();
                } else
                {
                    Object obj = o;
                    resultHolder.deliver(obj);
                }
                resultHolder.state = 3;
                return;
            }
            // Same pattern as task 3: the executor advances even if the runnable throws.
            case 15:
                try
                {
                    ((Runnable) o).run();
                } finally
                {
                    ((OrderedExecutor) o2).runNext();
                }

                break;
            case 16:
                // Every listener is notified with false while the processor's lock is held.
                synchronized (((WorkProcessor) o2).lock)
                {
                    for (ExecutionCallback callback : (List<ExecutionCallback>) ((WorkProcessor) o2).listeners)
                    {
                        callback.onExecuted((WorkId) o, false);
                    }
                }
                break;
            case 17:
            {
                // WorkLog is initialised before the single spec is handed to the scheduler.
                WorkLog.init();
                WorkSpec spec = (WorkSpec) o;
                ((WorkDispatcher) o2).scheduler.schedule(new WorkSpec[]{spec});
                break;
            }
            case 18:
                ((StateDispatcher) o).target.dispatch((SharedStateHolder) o2, 3);
                break;
            default:
            {
                WorkProcessor processor = ((WorkSchedulerImpl) o2).workManager.processor;
                Object processorLock = processor.lock;
                Object workSpec;

                // The runner's spec is copied out under the processor lock, and that lock is
                // released before the scheduler lock is taken. The two locks are therefore never
                // held together here.
                synchronized (processorLock)
                {
                    WorkRunner handle = processor.findRunner((String) o);
                    if (handle != null)
                    {
                        workSpec = handle.workSpec;
                    } else
                    {
                        workSpec = null;
                    }
                }
                // Work with no runner, or whose spec has no constraints, is not tracked.
                if (workSpec == null || !((WorkSpec) workSpec).hasConstraints())
                {
                    break;
                }

                final WorkSchedulerImpl workSchedulerImpl = (WorkSchedulerImpl) o2;
                synchronized (workSchedulerImpl.lock)
                {
                    // The spec and its constraint-tracking job are stored under the same key, so
                    // both can be found from one work spec.
                    workSchedulerImpl.trackedSpecs.put(WorkSpecKeys.keyOf((WorkSpec) workSpec), workSpec);
                    SharedStateHolder stateHolder = workSchedulerImpl.stateHolder;
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) workSchedulerImpl.taskExecutor.dispatcher;
                    TrackingJob job = ConstraintTracking.listen(stateHolder, (WorkSpec) workSpec, dispatcher, (ConstraintListener) workSchedulerImpl);
                    workSchedulerImpl.trackingJobs.put(WorkSpecKeys.keyOf((WorkSpec) workSpec), job);
                }
                break;
            }
        }
    }

    private static void animations(final UniversalMotionAdapter adapter, final ChangeInfo info, final ViewPropertyAnimator animator, final View view)
    {
        // Fades the old view to transparent. The translation targets set by the caller run in this
        // same animation, and ChangeOutListener is attached before start.
        animator.alpha(0.0f).setListener(new ChangeOutListener(adapter, info, animator, view)).start();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
