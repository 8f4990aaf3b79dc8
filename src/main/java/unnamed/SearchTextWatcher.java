/*
 * Acts only once an edit is finished: the two earlier TextWatcher hooks do nothing, and
 * afterTextChanged passes the full text to the list peer.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Kind 1: filters the connected-apps list as the search query is typed. */
public final class SearchTextWatcher implements TextWatcher {
    private final Object target;
    private final int kind;

    public SearchTextWatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        if (kind != 1) {
            throw new IllegalStateException("No text watcher of kind " + kind);
        }
        ConnectedAppsContentFragmentPeer peer = (ConnectedAppsContentFragmentPeer) target;
        // The query is stored before updateList runs, so the refresh filters by the text just
        // typed. target must be a ConnectedAppsContentFragmentPeer, or the cast fails.
        peer.searchQuery = text.toString();
        peer.updateList();
    }
}
