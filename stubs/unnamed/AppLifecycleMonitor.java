// Stand-in for the performance library's app-lifecycle monitor: tells listeners when the app goes to the background or comes back.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Counts started activities; the app is in the foreground while the count is above zero. */
public final class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private final Set<AppLifecycleListener> listeners = new CopyOnWriteArraySet<>();
    private int startedActivities;

    public AppLifecycleMonitor(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Registers {@code listener} (the one-letter name is its callers' spelling). */
    public void a(AppLifecycleListener listener) {
        listeners.add(Checks.checkNotNull(listener));
    }

    public void unregister(AppLifecycleListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            AppLifecycleEvent event = new AppLifecycleEvent(activity);
            for (AppLifecycleListener listener : listeners) {
                listener.onAppToForeground(event);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            AppLifecycleEvent event = new AppLifecycleEvent(activity);
            for (AppLifecycleListener listener : listeners) {
                listener.onAppToBackground(event);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
