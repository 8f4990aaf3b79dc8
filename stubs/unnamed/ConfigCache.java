// Stand-in for the flags library's config cache: only the members this app calls.
package unnamed;

import android.content.Context;

/** Keeps the last config handed to it. */
public final class ConfigCache {
    private Object latest;

    /** Remembers {@code config} (unless one is kept and no {@code refresh} is asked) and returns the kept one. */
    public synchronized FutureResult load(Context context, Object config, boolean refresh) {
        if (refresh || latest == null) {
            latest = config;
        }
        return Futures.immediateFuture(latest);
    }
}
