package unnamed;

/**
 * One schema upgrade step. The open helper numbers the steps by their position in the config, so
 * the database version is the number of steps already applied.
 */
public interface Migration {
    void migrate(SqlDatabaseSession session);
}
