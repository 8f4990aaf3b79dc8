package unnamed;

/**
 * Creates the first version of the schema in a new database, before any {@link Migration} runs.
 */
public interface SchemaCallback {
    void createSchema(SqlDatabaseSession session);
}
