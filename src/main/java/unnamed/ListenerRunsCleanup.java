/*
 * Deletes rows from both listener run tables whose version_code differs from the version given at
 * construction, binding the version as a parameter.
 */
package unnamed;

public final class ListenerRunsCleanup implements DatabaseTask {
    public final int version;

    public ListenerRunsCleanup(int i) {
        this.version = i;
    }

    @Override
    public final void run(SqlDatabaseSession database) {
        DatabaseDefinition definition = ListenerRunsDatabase.DEFINITION;
        SqlDatabaseSession runsQuery = new SqlDatabaseSession();
        runsQuery.appendString("DELETE FROM ListenerSuccessfulRuns WHERE version_code != ?");
        // Widened to long for binding; with version 42, only rows whose version_code is 42 survive
        // in each table.
        Long versionCode = (long) this.version;
        runsQuery.addLong(versionCode);
        database.execSqlWithArgs(runsQuery.build());
        SqlDatabaseSession versionsQuery = new SqlDatabaseSession();
        versionsQuery.appendString("DELETE FROM AllListenersSucceededVersionTable WHERE version_code != ?");
        versionsQuery.addLong(versionCode);
        database.execSqlWithArgs(versionsQuery.build());
    }
}
