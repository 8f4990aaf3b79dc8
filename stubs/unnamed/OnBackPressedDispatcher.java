// Stand-in for the activity library's OnBackPressedDispatcher: gives a back press to the newest enabled callback whose owner is started.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {
    private final List<BackPressCallbackBase> callbacks = new ArrayList<>();
    private final List<LifecycleOwner> owners = new ArrayList<>();

    /** Adds {@code callback} for as long as {@code owner} is not destroyed. */
    public void addCallback(LifecycleOwner owner, BackPressCallbackBase callback) {
        FragmentLifecycleRegistry lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        callback.dispatcher = this;
        callbacks.add(callback);
        owners.add(owner);
        lifecycle.addObserver(new LifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner destroyed) {
                remove(callback);
            }
        });
    }

    void remove(BackPressCallbackBase callback) {
        int i = callbacks.indexOf(callback);
        if (i >= 0) {
            callbacks.remove(i);
            owners.remove(i);
            callback.dispatcher = null;
        }
    }

    /** Hands the press to a callback; false when none takes it. */
    public boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackPressCallbackBase callback = callbacks.get(i);
            if (callback.isEnabled() && owners.get(i).getLifecycle().getCurrentState().isAtLeast(LifecycleState.STARTED)) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
