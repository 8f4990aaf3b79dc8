/*
 * Creates the two tables that record, per version code, which listener keys succeeded and at which
 * versions every listener succeeded.
 */
package unnamed;

/**
 * The first version of the listener-runs database.
 */
public final class ListenerRunsSchema implements Migration {
    @Override
    public final void migrate(SqlDatabaseSession session) {
        // The composite key allows only one row per listener key per version code.
        session.execSql("CREATE TABLE ListenerSuccessfulRuns (version_code INTEGER NOT NULL, listener_key TEXT NOT NULL, PRIMARY KEY (version_code, listener_key))");
        session.execSql("CREATE TABLE AllListenersSucceededVersionTable (version_code INTEGER PRIMARY KEY)");
    }
}
