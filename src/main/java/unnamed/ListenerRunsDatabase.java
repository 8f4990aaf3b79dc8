package unnamed;

/**
 * The database that remembers which package-replaced listeners already ran for an app version:
 * one row per listener that succeeded, and one row per version for which all of them did.
 */
public final class ListenerRunsDatabase {
    public static final DatabaseDefinition DEFINITION;

    static {
        DatabaseConfigBuilder builder = new DatabaseConfigBuilder();
        builder.addMigration(new ListenerRunsSchema());
        DEFINITION = new DatabaseDefinition("listener_runs.db", builder.build());
    }

    private ListenerRunsDatabase() {}
}
