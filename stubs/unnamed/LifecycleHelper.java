// Stand-in for the lifecycle library's ReportFragment: moves an activity's lifecycle with the framework's activity callbacks.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public final class LifecycleHelper {
    private LifecycleHelper() {}

    /**
     * From now on the lifecycle of {@code activity} (a {@link LifecycleOwner}) follows its
     * callbacks: up after onCreate/onStart/onResume, down before onPause/onStop/onDestroy.
     * Below Android 10 (API 29) an activity has no callbacks of its own and none before or after
     * a step, so there it follows the application's callbacks for this activity.
     */
    public static void attach(Activity activity) {
        if (!(activity instanceof LifecycleOwner)) {
            return;
        }
        FragmentLifecycleRegistry lifecycle = ((LifecycleOwner) activity).getLifecycle();
        if (Build.VERSION.SDK_INT < 29) {
            activity.getApplication().registerActivityLifecycleCallbacks(new Before29(activity, lifecycle));
            return;
        }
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

    /** The application's callbacks as they follow one activity below API 29 (during the step, not after it). */
    private static final class Before29 implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final FragmentLifecycleRegistry lifecycle;

        Before29(Activity activity, FragmentLifecycleRegistry lifecycle) {
            this.activity = activity;
            this.lifecycle = lifecycle;
        }

        private void move(Activity a, LifecycleState state) {
            if (a == activity) {
                lifecycle.setState(state);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(Activity a) {
            move(a, LifecycleState.STARTED);
        }

        @Override
        public void onActivityResumed(Activity a) {
            move(a, LifecycleState.RESUMED);
        }

        @Override
        public void onActivityPaused(Activity a) {
            move(a, LifecycleState.STARTED);
        }

        @Override
        public void onActivityStopped(Activity a) {
            move(a, LifecycleState.CREATED);
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                move(a, LifecycleState.CREATED); // an activity that finished in onCreate was never started
                move(a, LifecycleState.DESTROYED);
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    }
}
