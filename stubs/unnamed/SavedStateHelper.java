// Stand-in for the saved-state library's registry: only the members this app calls.
package unnamed;

import android.os.Bundle;

/** The public face of a {@link SavedStateController}. */
public final class SavedStateHelper {
    private final SavedStateController controller;

    public SavedStateHelper(SavedStateController controller) {
        this.controller = controller;
    }

    public void registerSavedStateProvider(String key, StateProvider provider) {
        controller.registerProvider(key, provider);
    }

    public Bundle consumeRestoredStateForKey(String key) {
        return controller.consumeRestoredState(key);
    }
}
