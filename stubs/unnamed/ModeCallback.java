// Stand-in for appcompat's ActionMode.Callback: only the members this app calls.
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/** Hears the life of an action mode: created, prepared, an item clicked, destroyed. */
public interface ModeCallback {
    boolean onCreate(ActionModeBase mode, Menu menu);

    void onPrepare(ActionModeBase mode, Menu menu);

    boolean onItemClicked(ActionModeBase mode, MenuItem item);

    void onDestroy(ActionModeBase mode);
}
