// Stand-in for the performance library's app lifecycle monitor: forwards the application's activity and memory callbacks to its listeners.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Registered with the Application for both kinds of callbacks; each callback goes to the
 * listeners that implement the matching interface.
 */
public final class ListenerSet implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /** Read by callers to make sure the class is initialized. */
    public static final int FLAG = 0;

    public final Set<Object> listeners = new CopyOnWriteArraySet<>();

    private void forActivities(java.util.function.Consumer<Application.ActivityLifecycleCallbacks> call) {
        for (Object listener : listeners) {
            if (listener instanceof Application.ActivityLifecycleCallbacks) {
                call.accept((Application.ActivityLifecycleCallbacks) listener);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        forActivities(l -> l.onActivityCreated(activity, savedInstanceState));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        forActivities(l -> l.onActivityStarted(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        forActivities(l -> l.onActivityResumed(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        forActivities(l -> l.onActivityPaused(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        forActivities(l -> l.onActivityStopped(activity));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        forActivities(l -> l.onActivitySaveInstanceState(activity, outState));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        forActivities(l -> l.onActivityDestroyed(activity));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (Object listener : listeners) {
            if (listener instanceof ComponentCallbacks2) {
                ((ComponentCallbacks2) listener).onConfigurationChanged(newConfig);
            }
        }
    }

    @Override
    public void onLowMemory() {
        for (Object listener : listeners) {
            if (listener instanceof ComponentCallbacks2) {
                ((ComponentCallbacks2) listener).onLowMemory();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        for (Object listener : listeners) {
            if (listener instanceof ComponentCallbacks2) {
                ((ComponentCallbacks2) listener).onTrimMemory(level);
            }
        }
    }
}
