// Stand-in for the fragment library's lifecycle-callbacks dispatcher: only the members this app calls.
package unnamed;

import android.os.Bundle;
import android.view.View;

/** Tells the registered fragment lifecycle callbacks, and those of the parent managers, about a fragment. */
public interface FragmentLifecycleDispatcher {
    void dispatchPreAttached(FragmentNode fragment, boolean fromParent);

    void dispatchAttached(FragmentNode fragment, boolean fromParent);

    void dispatchCreatedWithState(FragmentNode fragment, Bundle bundle, boolean fromParent);

    void dispatchViewCreated(FragmentNode fragment, View view, Bundle bundle, boolean fromParent);

    void dispatchStartedWithState(FragmentNode fragment, Bundle bundle, boolean fromParent);

    void dispatchStarted(FragmentNode fragment, boolean fromParent);

    void dispatchResumed(FragmentNode fragment, boolean fromParent);

    void dispatchPaused(FragmentNode fragment, boolean fromParent);

    void dispatchStopped(FragmentNode fragment, boolean fromParent);

    void dispatchSaveState(FragmentNode fragment, Bundle bundle, boolean fromParent);

    void dispatchViewDestroyed(FragmentNode fragment, boolean fromParent);

    void dispatchDestroyedWithState(FragmentNode fragment, Bundle bundle, boolean fromParent);

    void dispatchDestroyed(FragmentNode fragment, boolean fromParent);

    void dispatchDetached(FragmentNode fragment, boolean fromParent);
}
