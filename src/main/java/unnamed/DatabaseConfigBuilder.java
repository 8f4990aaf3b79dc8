package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the schema callback and the upgrade steps in the order they were added. At most one
 * schema callback is allowed.
 */
public final class DatabaseConfigBuilder {
    public PragmaStatements pragmas = new PragmaStatements();
    public boolean allowCacheDir;
    private SchemaCallback schemaCallback;
    private final List<Migration> migrations = new ArrayList<>();

    public DatabaseConfigBuilder addMigration(Migration migration) {
        migrations.add(Checks.checkNotNull(migration));
        return this;
    }

    public DatabaseConfigBuilder addMigration(SchemaCallback callback) {
        Checks.checkState(schemaCallback == null, "Only one schema callback may be set");
        schemaCallback = Checks.checkNotNull(callback);
        return this;
    }

    public DatabaseConfig build() {
        return new DatabaseConfig(pragmas, schemaCallback, migrations, allowCacheDir);
    }
}
