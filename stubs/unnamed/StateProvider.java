// Stand-in for the saved-state library's SavedStateProvider: only the members this app calls.
package unnamed;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
