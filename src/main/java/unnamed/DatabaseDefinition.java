package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A database the app keeps besides the health data: its file name and how to create and upgrade
 * it.
 */
public final class DatabaseDefinition {
    public final String name;
    public final DatabaseConfig config;

    public DatabaseDefinition(String name, DatabaseConfig config) {
        this.name = name;
        this.config = config;
    }

    /** A helper that opens this database on the executor; each call makes a new helper. */
    public AppDataHelper open(Context context, ScheduledExecutorService executor, AppDataHelper pathRegistry) {
        String fileName = name;
        return new AppDataHelper(new DatabaseOpener(context, executor, pathRegistry,
                () -> Futures.immediateFuture(fileName), config));
    }
}
