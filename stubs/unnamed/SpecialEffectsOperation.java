// Stand-in for the fragment library's special-effects operation: only the members this app calls.
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves one fragment's view to a final state ({@link OperationStates}), with the transitions
 * ({@link ViewTransition}) that animate it. Lifecycle impacts: {@link #NONE}, {@link #ADDING},
 * {@link #REMOVING}. The completion listeners run once, when the operation completes.
 */
public class SpecialEffectsOperation {
    public static final int NONE = 1;
    public static final int ADDING = 2;
    public static final int REMOVING = 3;

    public int finalState;
    public int lifecycleImpact;
    public final BaseFragment3 fragment;
    /** The transitions of this operation. */
    public final List<ViewTransition> effects = new ArrayList<>();
    /** Whether the final state still has to be applied to the view. */
    public boolean awaitingApply = true;
    public boolean started;
    public boolean canceled;
    public boolean completed;
    private final List<Runnable> completionListeners = new ArrayList<>();

    public SpecialEffectsOperation(int finalState, int lifecycleImpact, BaseFragment3 fragment) {
        this.finalState = finalState;
        this.lifecycleImpact = lifecycleImpact;
        this.fragment = fragment;
    }

    /** Called before the transitions start; subclasses prepare the view here. */
    public void onStart() {
    }

    /** The final state was applied to the view. */
    public void onApplied() {
        awaitingApply = false;
    }

    /**
     * Folds a later request for the same fragment into this operation: a removal wins, an add
     * revives a removed view, and a plain state change keeps a pending removal.
     */
    public void mergeWith(int finalState, int lifecycleImpact) {
        switch (lifecycleImpact) {
            case REMOVING:
                this.finalState = OperationStates.REMOVED;
                this.lifecycleImpact = REMOVING;
                awaitingApply = true;
                break;
            case ADDING:
                if (this.finalState == OperationStates.REMOVED) {
                    this.finalState = OperationStates.VISIBLE;
                    this.lifecycleImpact = ADDING;
                    awaitingApply = true;
                }
                break;
            default:
                if (this.finalState != OperationStates.REMOVED) {
                    this.finalState = finalState;
                }
                break;
        }
    }

    public void addCompletionListener(Runnable listener) {
        completionListeners.add(listener);
    }

    /** Cancels the transitions (each once) and completes the operation. */
    public void cancel(ViewGroup container) {
        started = false;
        if (canceled) {
            return;
        }
        canceled = true;
        for (ViewTransition effect : new ArrayList<>(effects)) {
            effect.onCancel(container);
        }
        complete();
    }

    /** Completes the operation once and tells the listeners. */
    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        for (Runnable listener : new ArrayList<>(completionListeners)) {
            listener.run();
        }
    }

    @Override
    public String toString() {
        return "Operation{finalState=" + finalState + ", lifecycleImpact=" + lifecycleImpact + ", fragment=" + fragment + "}";
    }
}
