// Stand-in for the saved-state library's registry state: only the members this app calls.
package unnamed;

import android.os.Bundle;

/** The providers registered under keys, and the state restored for them. */
public final class SavedStateController {
    public final Object lock = new Object();
    public final StateOwner owner;
    /** Providers by key; guarded by {@link #lock}. */
    public final KeyMap providers = new KeyMap();
    public Bundle restoredState;
    public boolean restored;
    public boolean attached;

    public SavedStateController(StateOwner owner) {
        this.owner = owner;
    }

    /** Must happen while the owner is still initialised, before it is created. */
    public void attach() {
        if (owner.getLifecycle().getCurrentState() != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        attached = true;
    }

    public void registerProvider(String key, StateProvider provider) {
        synchronized (lock) {
            if (providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            providers.put(key, provider);
        }
    }

    /** The state restored for {@code key}, handed out once. */
    public Bundle consumeRestoredState(String key) {
        if (!restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        if (restoredState == null || !restoredState.containsKey(key)) {
            return null;
        }
        Bundle result = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return result;
    }
}
