// Stand-in for the support library's FragmentManager: the app's calls on android.app.FragmentManager.
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;

public final class FragmentTransactionState {
    final FragmentManager manager;
    /** The fragment whose child manager this is; null for an activity's manager. */
    public FragmentNode parent;
    /** The activity side this manager is attached to; null until attached. */
    public FragmentHost host;
    /** Tells registered lifecycle callbacks about this manager's fragments; null when none are registered. */
    public FragmentLifecycleDispatcher callbacks;

    public FragmentTransactionState(FragmentManager manager) {
        this.manager = manager;
    }

    /** The factory of special-effects controllers; the app installs it (SpecialEffectsController does). */
    public static Object effectsFactory;

    @SuppressWarnings("unchecked")
    public <T> T getEffectsFactory() {
        return (T) effectsFactory;
    }

    /** Whether the fragment manager logs at this level. */
    public static boolean isLoggable(int level) {
        return android.util.Log.isLoggable("FragmentManager", level);
    }

    public Fragment findById(int id) {
        return manager.findFragmentById(id);
    }

    // Spelling some callers use.
    public Fragment findByTag(String tag) {
        return findFragmentByTag(tag);
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }

    /**
     * Lets state changes through again after a save. The platform manager tracks its saved state
     * itself and accepts transactions once the host is resumed, so there is nothing to reset here.
     */
    public void noteStateNotSaved() {
    }

    /** Runs the pending transactions now; true if any ran. */
    public boolean runPendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
