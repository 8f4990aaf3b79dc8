// Stand-in for the UI toolkit's per-API-level view helper (Android 13): only the members this app calls.
package unnamed;

import android.view.View;

public class ViewHelperApi33 {
    /** Asks the framework to dispatch the view's window insets to it again. */
    public void apply(View view) {
        view.requestApplyInsets();
    }
}
