// Stand-in for the DI library's activity component manager.
package unnamed;

import android.app.Activity;

/** Creates and caches an activity's component, built by the application's component. */
public class ActivityComponentHolder implements ComponentSupplier {
    private final Activity activity;
    private final Object lock = new Object();
    private volatile Object component;

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = ComponentManager.createIn(activity.getApplication(), activity);
                }
            }
        }
        return component;
    }

    /** A fresh holder for the creation extras of the activity's retained state. */
    public ComponentHelper newHelper() {
        return new ComponentHelper();
    }

    // Spellings some callers use.
    public ComponentHelper createBinder() { return newHelper(); }
}
