// Stand-in for the performance library's app-lifecycle event: the activity whose change moved the app.
package unnamed;

import android.app.Activity;

public final class AppLifecycleEvent {
    public final Activity activity;

    public AppLifecycleEvent(Activity activity) {
        this.activity = activity;
    }
}
