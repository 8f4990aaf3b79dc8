// Stand-in for the UI framework's view hider: only the members this app calls.
package unnamed;

import android.view.View;

/** Hides views, e.g. a banner the user dismissed. */
public final class ViewHider {
    public void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
