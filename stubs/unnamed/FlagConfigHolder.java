// Stand-in for the flags library's config holder: only the members this app calls.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Where a package's config comes from, and its lazily made cache (guarded by this holder). */
public final class FlagConfigHolder {
    public final Context context;
    /** Gives the current config. */
    public final Object source;
    public final Executor executor;
    public ConfigCache cache;

    public FlagConfigHolder(Context context, Object source, Executor executor) {
        this.context = context;
        this.source = source;
        this.executor = executor;
    }
}
