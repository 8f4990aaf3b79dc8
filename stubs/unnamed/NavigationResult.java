// Stand-in for the outcome of a navigation check: only the members this app calls.
package unnamed;

import android.content.Intent;

/** A result code, and the intent to start when there is one. */
public final class NavigationResult {
    public final int code;
    public final Intent intent;

    public NavigationResult(int code, Intent intent) {
        this.code = code;
        this.intent = intent;
    }
}
