// Stand-in for the support library's FragmentManager: the app's calls on android.app.FragmentManager.
package unnamed;

import android.app.Fragment;
import android.app.FragmentManager;

public final class FragmentTransactionState {
    final FragmentManager manager;

    public FragmentTransactionState(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findById(int id) {
        return manager.findFragmentById(id);
    }

    public Fragment findFragmentByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }
}
