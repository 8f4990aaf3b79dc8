/*
 * Creates the database tables in one pass, building each CREATE TABLE statement in its own
 * SqlDatabaseSession and running it on the session passed in. ApplicationInfo comes first,
 * Permissions then references its id, and ChangeLog references row ids of SampleData, IntervalData
 * and SeriesData, which are created before it. The three data tables share one column layout and
 * differ only in their time columns. No statement uses IF NOT EXISTS, so running this against a
 * database that already has ApplicationInfo fails on the first statement.
 */
package unnamed;

public final class SchemaCreator implements SchemaCallback {
    @Override
    public final void createSchema(SqlDatabaseSession sqlDatabaseSession) {
        SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
        sqlDatabaseSession2.appendString("CREATE TABLE ApplicationInfo (");
        sqlDatabaseSession2.appendString("id INTEGER PRIMARY KEY,");
        // ON CONFLICT IGNORE makes SQLite skip an insert whose package_name is already stored, so
        // each package keeps a single row and the id it was first given.
        sqlDatabaseSession2.appendString("package_name TEXT NOT NULL UNIQUE ON CONFLICT IGNORE,");
        sqlDatabaseSession2.appendString("cert_hash BLOB,");
        sqlDatabaseSession2.appendString("permission_token BLOB,");
        // Holds epoch milliseconds; fromCursor treats a NULL or 0 value as no limit.
        sqlDatabaseSession2.appendString("historic_access_time_limit INTEGER)");
        // Each statement gets a fresh session, so no text or bound arguments from an earlier
        // statement carry over.
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession2.build());
        SqlDatabaseSession sqlDatabaseSession3 = new SqlDatabaseSession();
        sqlDatabaseSession3.appendString("CREATE TABLE SampleData (");
        sqlDatabaseSession3.appendString("row_id INTEGER PRIMARY KEY,");
        sqlDatabaseSession3.appendString("uid BLOB UNIQUE NOT NULL,");
        sqlDatabaseSession3.appendString("data_type_id INTEGER NOT NULL,");
        sqlDatabaseSession3.appendString("application_rid INTEGER NOT NULL,");
        sqlDatabaseSession3.appendString("device_id INTEGER,");
        sqlDatabaseSession3.appendString("zone_offset INTEGER,");
        // SampleData records a single instant_time, while IntervalData and SeriesData record start
        // and end times.
        sqlDatabaseSession3.appendString("instant_time INTEGER,");
        sqlDatabaseSession3.appendString("update_time INTEGER,");
        sqlDatabaseSession3.appendString("content_values BLOB,");
        sqlDatabaseSession3.appendString("client_id TEXT,");
        sqlDatabaseSession3.appendString("client_version INTEGER,");
        // Permits one row per application_rid, data_type_id and client_id combination. SQLite
        // treats NULLs in a UNIQUE constraint as distinct, so rows with a NULL client_id are not
        // limited by it.
        sqlDatabaseSession3.appendString("UNIQUE(");
        sqlDatabaseSession3.appendString("application_rid,");
        sqlDatabaseSession3.appendString("data_type_id,");
        sqlDatabaseSession3.appendString("client_id)");
        sqlDatabaseSession3.appendString(")");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession3.build());
        SqlDatabaseSession sqlDatabaseSession4 = new SqlDatabaseSession();
        sqlDatabaseSession4.appendString("CREATE TABLE IntervalData (");
        sqlDatabaseSession4.appendString("row_id INTEGER PRIMARY KEY,");
        sqlDatabaseSession4.appendString("uid BLOB UNIQUE NOT NULL,");
        sqlDatabaseSession4.appendString("data_type_id INTEGER NOT NULL,");
        sqlDatabaseSession4.appendString("application_rid INTEGER NOT NULL,");
        sqlDatabaseSession4.appendString("device_id INTEGER,");
        sqlDatabaseSession4.appendString("zone_offset INTEGER,");
        // Interval start and end times may be NULL, unlike in SeriesData, where both columns are
        // NOT NULL.
        sqlDatabaseSession4.appendString("start_time INTEGER,");
        sqlDatabaseSession4.appendString("end_time INTEGER,");
        sqlDatabaseSession4.appendString("update_time INTEGER,");
        sqlDatabaseSession4.appendString("content_values BLOB,");
        sqlDatabaseSession4.appendString("client_id TEXT,");
        sqlDatabaseSession4.appendString("client_version INTEGER,");
        sqlDatabaseSession4.appendString("UNIQUE(");
        sqlDatabaseSession4.appendString("application_rid,");
        sqlDatabaseSession4.appendString("data_type_id,");
        sqlDatabaseSession4.appendString("client_id)");
        sqlDatabaseSession4.appendString(")");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession4.build());
        SqlDatabaseSession sqlDatabaseSession5 = new SqlDatabaseSession();
        sqlDatabaseSession5.appendString("CREATE TABLE SeriesData (");
        sqlDatabaseSession5.appendString("row_id INTEGER PRIMARY KEY,");
        sqlDatabaseSession5.appendString("uid BLOB UNIQUE NOT NULL,");
        sqlDatabaseSession5.appendString("data_type_id INTEGER NOT NULL,");
        sqlDatabaseSession5.appendString("application_rid INTEGER NOT NULL,");
        sqlDatabaseSession5.appendString("device_id INTEGER,");
        sqlDatabaseSession5.appendString("zone_offset INTEGER,");
        // Series rows must carry both bounds, so an insert that lacks either one is rejected.
        sqlDatabaseSession5.appendString("start_time INTEGER NOT NULL,");
        sqlDatabaseSession5.appendString("end_time INTEGER NOT NULL,");
        sqlDatabaseSession5.appendString("update_time INTEGER,");
        sqlDatabaseSession5.appendString("content_values BLOB,");
        sqlDatabaseSession5.appendString("client_id TEXT,");
        sqlDatabaseSession5.appendString("client_version INTEGER,");
        sqlDatabaseSession5.appendString("UNIQUE(");
        sqlDatabaseSession5.appendString("application_rid,");
        sqlDatabaseSession5.appendString("data_type_id,");
        sqlDatabaseSession5.appendString("client_id)");
        sqlDatabaseSession5.appendString(")");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession5.build());
        SqlDatabaseSession sqlDatabaseSession6 = new SqlDatabaseSession();
        sqlDatabaseSession6.appendString("CREATE TABLE Permissions (");
        sqlDatabaseSession6.appendString("application_info_id INTEGER NOT NULL,");
        sqlDatabaseSession6.appendString("data_type_id INTEGER NOT NULL,");
        sqlDatabaseSession6.appendString("access_types INTEGER,");
        // The composite key keeps one access_types value per application and data type. WITHOUT
        // ROWID stores each row directly under that pair instead of under a separate rowid.
        sqlDatabaseSession6.appendString(" PRIMARY KEY(application_info_id,data_type_id) ");
        sqlDatabaseSession6.appendString("FOREIGN KEY (application_info_id)");
        // SQLite enforces this reference only on connections where foreign key support is switched
        // on.
        sqlDatabaseSession6.appendString("REFERENCES ApplicationInfo(id)");
        sqlDatabaseSession6.appendString(") WITHOUT ROWID");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession6.build());
        SqlDatabaseSession sqlDatabaseSession7 = new SqlDatabaseSession();
        sqlDatabaseSession7.appendString("CREATE TABLE Devices (");
        sqlDatabaseSession7.appendString("id INTEGER PRIMARY KEY,");
        sqlDatabaseSession7.appendString("identifier TEXT,");
        sqlDatabaseSession7.appendString("type INTEGER NOT NULL,");
        sqlDatabaseSession7.appendString("manufacturer TEXT,");
        sqlDatabaseSession7.appendString("model TEXT)");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession7.build());
        SqlDatabaseSession sqlDatabaseSession8 = new SqlDatabaseSession();
        sqlDatabaseSession8.appendString("CREATE TABLE ChangeLog (");
        // AUTOINCREMENT stops SQLite from reusing row_id values of deleted rows, so later entries
        // always get larger ids.
        sqlDatabaseSession8.appendString("row_id INTEGER PRIMARY KEY AUTOINCREMENT,");
        // Each upsert column is UNIQUE, so a data row has at most one change entry. When foreign
        // keys are enforced, deleting or renumbering the data row cascades to its entry.
        sqlDatabaseSession8.appendString("upsert_sample_id INTEGER UNIQUE REFERENCES SampleData(row_id) ON DELETE CASCADE ON UPDATE CASCADE,");
        sqlDatabaseSession8.appendString("upsert_interval_id INTEGER UNIQUE REFERENCES IntervalData(row_id) ON DELETE CASCADE ON UPDATE CASCADE,");
        sqlDatabaseSession8.appendString("upsert_series_id INTEGER UNIQUE REFERENCES SeriesData(row_id) ON DELETE CASCADE ON UPDATE CASCADE,");
        // delete_uid is a plain BLOB with no reference, so its value remains after the data row it
        // came from is removed.
        sqlDatabaseSession8.appendString("delete_uid BLOB,");
        sqlDatabaseSession8.appendString("data_type_id INTEGER NOT NULL,");
        sqlDatabaseSession8.appendString("origin_node_id TEXT)");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession8.build());
        SqlDatabaseSession sqlDatabaseSession9 = new SqlDatabaseSession();
        sqlDatabaseSession9.appendString("CREATE TABLE ChangeLogCleanup (");
        sqlDatabaseSession9.appendString("row_id INTEGER PRIMARY KEY,");
        // change_log_row_id has no REFERENCES clause, so these rows are not removed or updated
        // together with ChangeLog rows.
        sqlDatabaseSession9.appendString("change_log_row_id INTEGER NOT NULL,");
        sqlDatabaseSession9.appendString("instant_time INTEGER NOT NULL)");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession9.build());
        SqlDatabaseSession sqlDatabaseSession10 = new SqlDatabaseSession();
        sqlDatabaseSession10.appendString("CREATE TABLE MergingPriority (");
        sqlDatabaseSession10.appendString("data_type_id INTEGER PRIMARY KEY,");
        // Holds one priority_list blob per data type, with data_type_id as the key.
        sqlDatabaseSession10.appendString("priority_list BLOB)");
        sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession10.build());
    }
}
