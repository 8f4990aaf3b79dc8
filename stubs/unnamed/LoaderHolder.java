// Stand-in for the image-loading library's request manager retriever: only the members this app calls.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Hands out image loaders: one for the whole application, or a new one per host. */
public final class LoaderHolder {
    /** Activities whose first frame loads wait for; an activity is forgotten once collected. */
    public static final class ActivityWatcher {
        private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<>());

        public synchronized void register(Activity activity) {
            activities.add(Checks.checkNotNull(activity));
        }

        public synchronized boolean isRegistered(Activity activity) {
            return activities.contains(activity);
        }
    }

    public final ActivityWatcher activityWatcher = new ActivityWatcher();
    public final LoaderFactory factory;
    private ImageLoader applicationLoader;

    LoaderHolder(LoaderFactory factory) {
        this.factory = factory;
    }

    /** The application-wide loader, made on first use. */
    public synchronized ImageLoader get(Context context) {
        if (applicationLoader == null) {
            Context appContext = context.getApplicationContext();
            applicationLoader = factory.create(appContext, LoaderManagers.forContext(appContext), null, true);
        }
        return applicationLoader;
    }
}
