// Stand-in for the flags library's per-package connection: only the members this app calls.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** A config package's connection: where its flags come from and where snapshots are committed. */
public final class Connection {
    public final Context context;
    public final FlagRegistry registry;
    /** The package's current flag values. */
    public final FutureResult settings;
    private final Executor executor;
    private final FlagClient client;

    public Connection(Context context, FlagRegistry registry, FutureResult settings, Executor executor, FlagClient client) {
        this.context = context;
        this.registry = registry;
        this.settings = settings;
        this.executor = executor;
        this.client = client;
    }

    public Executor executor() {
        return executor;
    }

    public FlagClient client() {
        return client;
    }
}
