package unnamed;

import java.util.List;

/**
 * What the open helper needs to create or upgrade a database: the PRAGMA settings, the callback
 * that creates the first schema and the ordered upgrade steps.
 */
public final class DatabaseConfig {
    public final PragmaStatements pragmas;
    public final SchemaCallback schemaCallback;
    public final ImmutableList migrations;
    public final boolean allowCacheDir;

    public DatabaseConfig(PragmaStatements pragmas, SchemaCallback schemaCallback, List migrations, boolean allowCacheDir) {
        this.pragmas = pragmas == null ? new PragmaStatements() : pragmas;
        this.schemaCallback = schemaCallback;
        this.migrations = ImmutableList.copyOf(migrations);
        this.allowCacheDir = allowCacheDir;
    }

    /** The version a fully upgraded database has: one per upgrade step. */
    public int version() {
        return migrations.size();
    }
}
