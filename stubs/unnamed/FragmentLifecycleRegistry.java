// Stand-in for the lifecycle library's LifecycleRegistry: a lifecycle whose owner moves its state.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current state of one owner and tells observers about every event between the old and
 * the new state, in order. An observer added late is brought up to the current state first.
 */
public class FragmentLifecycleRegistry {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private final List<LifecycleState> observerStates = new ArrayList<>();
    private LifecycleState state = LifecycleState.INITIALIZED;

    public FragmentLifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public LifecycleState getCurrentState() {
        return state;
    }

    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        observerStates.add(state == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        sync();
    }

    public void removeObserver(LifecycleObserver observer) {
        int i = observers.indexOf(observer);
        if (i >= 0) {
            observers.remove(i);
            observerStates.remove(i);
        }
    }

    /** Moves to the state right after {@code event}, dispatching it to every observer. */
    public void handleLifecycleEvent(LifecycleChange event) {
        setState(event.getTargetState());
    }

    /** Moves to {@code next}, dispatching the events in between to every observer. */
    public void setState(LifecycleState next) {
        if (state == next) {
            return;
        }
        if (state == LifecycleState.INITIALIZED && next == LifecycleState.DESTROYED) {
            throw new IllegalStateException("no event down from " + state + " in component " + owner);
        }
        state = next;
        sync();
    }

    private void sync() {
        // Observers are walked by index: one may add or remove observers from its callback.
        for (int i = 0; i < observers.size(); i++) {
            LifecycleObserver observer = observers.get(i);
            LifecycleState at = observerStates.get(i);
            while (at != state && observers.indexOf(observer) >= 0) {
                if (at == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
                    at = LifecycleState.DESTROYED; // never created: nothing to tear down
                } else {
                    at = at.compareTo(state) < 0 ? up(observer, at) : down(observer, at);
                }
                int j = observers.indexOf(observer);
                if (j >= 0) {
                    observerStates.set(j, at);
                }
            }
        }
    }

    private LifecycleState up(LifecycleObserver observer, LifecycleState from) {
        switch (from) {
            case INITIALIZED:
                observer.onCreate(owner);
                return LifecycleState.CREATED;
            case CREATED:
                observer.onStart(owner);
                return LifecycleState.STARTED;
            case STARTED:
                observer.onResume(owner);
                return LifecycleState.RESUMED;
            default:
                throw new IllegalStateException("no event up from " + from);
        }
    }

    private LifecycleState down(LifecycleObserver observer, LifecycleState from) {
        switch (from) {
            case RESUMED:
                observer.onPause(owner);
                return LifecycleState.STARTED;
            case STARTED:
                observer.onStop(owner);
                return LifecycleState.CREATED;
            case CREATED:
                observer.onDestroy(owner);
                return LifecycleState.DESTROYED;
            default:
                throw new IllegalStateException("no event down from " + from);
        }
    }
}
