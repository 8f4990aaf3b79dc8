/*
 * Queues and runs view operations for the fragments in one container. enqueueOperation merges a
 * request into an existing operation for the same fragment, or adds a new
 * FragmentAnimationTransition to pendingOperations. executePendingOperations holds the
 * pendingOperations lock while it folds removal impact into pending operations and starts their
 * effects, then cancels the running and then the pending operations. executeOperations commits
 * each distinct transition once, applies final view states and completes the operations that have
 * no effects.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SpecialEffectsController {

  public final ViewGroup container;
  public final List pendingOperations;
  public final List runningOperations;
  public boolean isProcessingChanges;
  public boolean hasPendingChanges;

  static {
    // Installs the default effects factory only if none is set, so a factory assigned before this
    // class loads is kept.
    if (FragmentTransactionState.effectsFactory == null) {
      FragmentTransactionState.effectsFactory = ContextLookup.EFFECTS_FACTORY;
    }
  }

  public SpecialEffectsController(ViewGroup container) {
    this.container = container;
    this.pendingOperations = new ArrayList<>();
    this.runningOperations = new ArrayList<>();
  }

  /**
   * Takes the effects factory from the fragment manager and builds the controller for this
   * container through ContextLookup.createFor.
   */
  public static final SpecialEffectsController forContainer(ViewGroup container, FragmentTransactionState fragmentTransactionState) {
    container.getClass();
    ContextLookup factory = fragmentTransactionState.getEffectsFactory();
    factory.getClass();
    return ContextLookup.createFor(container, factory);
  }

  /**
   * Returns the first pending operation that matches the fragment by OptionalUtils.isSameType and
   * is not canceled, or null if there is none.
   */
  public final SpecialEffectsOperation findPendingOperation(BaseFragment3 fragment) {
    for (SpecialEffectsOperation operation : (List<SpecialEffectsOperation>) this.pendingOperations) {
      boolean matches = false;
      if (OptionalUtils.isSameType(operation.fragment, fragment) && !operation.canceled) {
        matches = true;
      }

      if (matches) {
        return operation;
      }
    }

    return null;
  }

  /**
   * Same rule as findPendingOperation, applied to runningOperations.
   */
  public final SpecialEffectsOperation findRunningOperation(BaseFragment3 fragment) {
    for (SpecialEffectsOperation operation : (List<SpecialEffectsOperation>) this.runningOperations) {
      boolean matches = false;
      if (OptionalUtils.isSameType(operation.fragment, fragment) && !operation.canceled) {
        matches = true;
      }

      if (matches) {
        return operation;
      }
    }

    return null;
  }

  /**
   * Applies the final state to the fragment's view only while awaitingApply is set, then calls
   * onApplied; otherwise it does nothing.
   */
  public final void applyOperation(SpecialEffectsOperation operation) {
    operation.getClass();
    if (operation.awaitingApply) {
      int finalState = operation.finalState;
      BaseFragment3 fragment = operation.fragment;
      ViewGroup container = this.container;
      ViewStateApplier.apply(finalState, fragment.requireView(), container);
      operation.onApplied();
    }
  }

  /**
   * Runs three passes in order: commit each distinct transition once, apply every operation's
   * final state, then complete only the operations whose effects list is empty. For example, with
   * A{t1}, B{t1,t2} and C{}, t1 and t2 are committed once each, A, B and C are all applied, and
   * only C is completed.
   */
  public final void executeOperations(List operations) {
    ArrayList affectedTransitions = new ArrayList();

    for (SpecialEffectsOperation specialEffectsOperation : (List<SpecialEffectsOperation>) operations) {
      CollectionUtils.addAll(affectedTransitions, specialEffectsOperation.effects);
    }

    List uniqueAffectedTransitions = CollectionUtils.toList(CollectionUtils.toSet(affectedTransitions));
    int transitionCount = uniqueAffectedTransitions.size();

    for (int index = 0; index < transitionCount; ++index) {
      ViewTransition transition = (ViewTransition) uniqueAffectedTransitions.get(index);
      transition.commit(this.container);
    }

    int operationCount = operations.size();

    for (int index = 0; index < operationCount; ++index) {
      SpecialEffectsOperation operation = (SpecialEffectsOperation) operations.get(index);
      this.applyOperation(operation);
    }

    List uniqueOperations = CollectionUtils.toList(operations);
    int uniqueCount = uniqueOperations.size();

    for (int index = 0; index < uniqueCount; ++index) {
      SpecialEffectsOperation operation = (SpecialEffectsOperation) uniqueOperations.get(index);
      if (operation.effects.isEmpty()) {
        operation.complete();
      }
    }

  }

  public final void executePendingOperations() {
    ViewGroup container = this.container;
    boolean attachedToWindow = container.isAttachedToWindow();
    List pendingOperations = this.pendingOperations;
    // enqueueOperation takes the same lock, so no operation is queued partway through this pass.
    synchronized (pendingOperations) {
      // Removal impact is merged into pending operations before their effects start.
      this.applyRemovedState();
      this.startEffects(pendingOperations);
      List pendingRunningOperations = CollectionUtils.toMutableList(this.runningOperations);

      // Clears started on every running operation before any of them is cancelled.
      for (SpecialEffectsOperation pendingRunningOperation : (List<SpecialEffectsOperation>) pendingRunningOperations) {
        pendingRunningOperation.started = false;
      }

      Iterator runningIterator = pendingRunningOperations.iterator();

      while (runningIterator.hasNext()) {
        SpecialEffectsOperation pendingRunningOperation = (SpecialEffectsOperation) runningIterator.next();
        if (FragmentTransactionState.isLoggable(2)) {
          if (!attachedToWindow) {
            new StringBuilder().append("Container ").append(container).append(" is not attached to window. ");
          }

          Objects.toString(pendingRunningOperation);
        }

        pendingRunningOperation.cancel(container);
      }

      // Pending operations get the same treatment after the running ones: started is cleared on
      // all, then each is cancelled.
      List pendingCopy = CollectionUtils.toMutableList(pendingOperations);
      Iterator pendingIterator = pendingCopy.iterator();

      while (pendingIterator.hasNext()) {
        SpecialEffectsOperation pendingOperation = (SpecialEffectsOperation) pendingIterator.next();
        pendingOperation.started = false;
      }

      pendingIterator = pendingCopy.iterator();

      while (pendingIterator.hasNext()) {
        SpecialEffectsOperation pendingOperation = (SpecialEffectsOperation) pendingIterator.next();
        if (FragmentTransactionState.isLoggable(2)) {
          if (!attachedToWindow) {
            new StringBuilder().append("Container ").append(container).append(" is not attached to window. ");
          }

          Objects.toString(pendingOperation);
        }

        pendingOperation.cancel(container);
      }

    }
  }

  public final void startEffects(List pendingOperations) {
    int i = 0;
    int operationCount = pendingOperations.size();

    // onStart runs for every pending operation before any transition starts.
    for (i = 0; i < operationCount; ++i) {
      SpecialEffectsOperation pendingOperation = (SpecialEffectsOperation) pendingOperations.get(i);
      pendingOperation.onStart();
    }

    ArrayList allTransitions = new ArrayList<>();

    for (SpecialEffectsOperation pendingOperation : (List<SpecialEffectsOperation>) pendingOperations) {
      CollectionUtils.addAll(allTransitions, pendingOperation.effects);
    }

    // A transition shared by several operations is handled once; one already started is not
    // restarted, and every one ends marked started.
    List uniqueTransitions = CollectionUtils.toList(CollectionUtils.toSet(allTransitions));
    int transitionCount = uniqueTransitions.size();

    for (i = 0; i < transitionCount; ++i) {
      ViewTransition transition = (ViewTransition) uniqueTransitions.get(i);
      ViewGroup container = this.container;
      boolean started = transition.started;
      if (!started) {
        transition.start(container);
      }

      transition.started = true;
    }

  }

  /**
   * For each pending operation with lifecycleImpact 2, merges in the state derived from its view's
   * current visibility, with impact 1.
   */
  public final void applyRemovedState() {
    for (SpecialEffectsOperation operation : (List<SpecialEffectsOperation>) this.pendingOperations) {
      int lifecycleImpact = operation.lifecycleImpact;
      if (lifecycleImpact == 2) {
        BaseFragment3 fragment = operation.fragment;
        int visibility = fragment.requireView().getVisibility();
        int finalState = ContextLookup.stateFromVisibility(visibility);
        operation.mergeWith(finalState, 1);
      }
    }

  }

  /**
   * Lookup order is a pending operation for the fragment first; if there is none and the fragment
   * is removing or detached, a running one. A match absorbs the new state and impact through
   * mergeWith; otherwise a new operation is queued.
   */
  public final void enqueueOperation(int finalState, int lifecycleImpact, OperationRequest operationRequest) {
    List pendingOperations = this.pendingOperations;
    synchronized (pendingOperations) {
      BaseFragment3 fragment = operationRequest.fragment;
      fragment.getClass();
      SpecialEffectsOperation operation = this.findPendingOperation(fragment);
      if (operation == null) {
        if (!fragment.removing && !fragment.detached) {
          operation = null;
        } else {
          fragment.getClass();
          operation = this.findRunningOperation(fragment);
        }
      }

      if (operation != null) {
        operation.mergeWith(finalState, lifecycleImpact);
      } else {
        SpecialEffectsOperation newOperation = new FragmentAnimationTransition(finalState, lifecycleImpact, operationRequest);
        pendingOperations.add(newOperation);
        // Registers two completion listeners on the new operation, MultiTaskRunnable variants 0
        // and 2, both bound to this controller.
        MultiTaskRunnable listener = new MultiTaskRunnable(this, newOperation, 0);
        newOperation.addCompletionListener(listener);
        listener = new MultiTaskRunnable(this, newOperation, 2);
        newOperation.addCompletionListener(listener);
      }
    }
  }
}
