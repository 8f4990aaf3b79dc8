// Stand-in for an event an activity handles on its main thread: only the members this app calls.
package unnamed;

import android.app.Activity;

public interface ActivityEvent {
    void applyTo(Activity activity);
}
