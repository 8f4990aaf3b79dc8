// Stand-in for the lifecycle library's ReportFragment: moves an activity's lifecycle with the framework's activity callbacks.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleHelper {
    private LifecycleHelper() {}

    /**
     * From now on the lifecycle of {@code activity} (a {@link LifecycleOwner}) follows its
     * callbacks: up after onCreate/onStart/onResume, down before onPause/onStop/onDestroy.
     */
    public static void attach(Activity activity) {
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        FragmentLifecycleRegistry lifecycle = ((LifecycleOwner) activity).getLifecycle();
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity a, Bundle savedInstanceState) {
                lifecycle.setState(LifecycleState.CREATED);
            }

            @Override
            public void onActivityPostStarted(Activity a) {
                lifecycle.setState(LifecycleState.STARTED);
            }

            @Override
            public void onActivityPostResumed(Activity a) {
                lifecycle.setState(LifecycleState.RESUMED);
            }

            @Override
            public void onActivityPrePaused(Activity a) {
                lifecycle.setState(LifecycleState.STARTED);
            }

            @Override
            public void onActivityPreStopped(Activity a) {
                lifecycle.setState(LifecycleState.CREATED);
            }

            @Override
            public void onActivityPreDestroyed(Activity a) {
                lifecycle.setState(LifecycleState.DESTROYED);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity a) {}

            @Override
            public void onActivityResumed(Activity a) {}

            @Override
            public void onActivityPaused(Activity a) {}

            @Override
            public void onActivityStopped(Activity a) {}

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity a) {}
        });
    }
}
