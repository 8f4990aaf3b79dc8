/*
 * Schema steps for the HealthCore database, one per SchemaMigration instance; migrate runs the SQL
 * picked by version against the given session. Most steps assemble a statement from pieces with
 * appendString, build it and pass it to execSqlWithArgs, while a few pass a fixed string to
 * execSql. Steps create tables and indexes, add columns or delete rows. Some depend on earlier
 * ones, such as the parent_rid index needing its column.
 */
package unnamed;

// Schema migrations of the HealthCore database.
public final class SchemaMigration implements Migration {

    // Selects which migration step this instance applies.
    private final int version;

    public SchemaMigration(int version) {
        this.version = version;
    }

    /**
     * Each case returns right after its statements, so exactly one step runs per call; values 0 to
     * 19 have their own cases, and every other value runs the default step, including 20 as
     * registered by HealthCoreDatabaseFactory.
     */
    @Override
    public final void migrate(SqlDatabaseSession session) {
        switch (version) {
            case 0:
                // Builds one index on data_type_id for each of the three data tables, SampleData,
                // IntervalData and SeriesData, using a fresh session object per statement.
                SqlDatabaseSession sampleDataSession = new SqlDatabaseSession();
                sampleDataSession.appendString("CREATE INDEX ix_SampleData_");
                sampleDataSession.appendString("data_type_id ");
                sampleDataSession.appendString("ON SampleData (");
                sampleDataSession.appendString("data_type_id)");
                // The pieces carry their own spacing: 'ix_SampleData_' and 'data_type_id ' read
                // together as the index name ix_SampleData_data_type_id.
                session.execSqlWithArgs(sampleDataSession.build());

                SqlDatabaseSession intervalDataSession = new SqlDatabaseSession();
                intervalDataSession.appendString("CREATE INDEX ix_IntervalData_");
                intervalDataSession.appendString("data_type_id ");
                intervalDataSession.appendString("ON IntervalData (");
                intervalDataSession.appendString("data_type_id)");
                session.execSqlWithArgs(intervalDataSession.build());

                SqlDatabaseSession seriesDataSession = new SqlDatabaseSession();
                seriesDataSession.appendString("CREATE INDEX ix_SeriesData_");
                seriesDataSession.appendString("data_type_id ");
                seriesDataSession.appendString("ON SeriesData (");
                seriesDataSession.appendString("data_type_id)");
                session.execSqlWithArgs(seriesDataSession.build());
                return;
            case 1:
                SqlDatabaseSession dataAccessLogSession = new SqlDatabaseSession();
                // Columns line up by name with the fields of DataAccessLogToStore;
                // data_access_type is an INTEGER column, while DataAccessType carries an int code
                // from 0 to 3.
                dataAccessLogSession.appendString("CREATE TABLE DataAccessLog (");
                dataAccessLogSession.appendString("row_id INTEGER PRIMARY KEY AUTOINCREMENT,");
                dataAccessLogSession.appendString("application_info_id INTEGER NOT NULL,");
                dataAccessLogSession.appendString("data_type_id INTEGER NOT NULL,");
                dataAccessLogSession.appendString("data_access_type INTEGER NOT NULL,");
                dataAccessLogSession.appendString("instant_time INTEGER NOT NULL,");
                // When foreign keys are enforced, each log row must point at an existing
                // ApplicationInfo id.
                dataAccessLogSession.appendString("FOREIGN KEY (application_info_id)");
                dataAccessLogSession.appendString("REFERENCES ApplicationInfo(id)");
                dataAccessLogSession.appendString(")");
                session.execSqlWithArgs(dataAccessLogSession.build());
                return;
            case 2:
                SqlDatabaseSession intervalDataSession2 = new SqlDatabaseSession();
                intervalDataSession2.appendString("ALTER TABLE IntervalData");
                // SQLite fills the new column with NULL for existing rows.
                intervalDataSession2.appendString(" ADD COLUMN sub_type_data BLOB");
                session.execSqlWithArgs(intervalDataSession2.build());
                return;
            case 3:
                // Unlike neighboring steps, the whole statement is a prepared value from
                // SubtypeDataTable, passed as is.
                session.execSqlWithArgs(SubtypeDataTable.createTableSql);
                return;
            case 4:
                // IF EXISTS lets the drop succeed whether or not step 3's table is present.
                session.execSql("DROP TABLE IF EXISTS SubtypeData");

                SqlDatabaseSession subtypeDataSession = new SqlDatabaseSession();
                subtypeDataSession.appendString("ALTER TABLE IntervalData");
                // With the cascades, deleting or re-keying an IntervalData row also deletes or
                // updates rows whose parent_rid points at it, when foreign keys are enforced;
                // existing rows get NULL, meaning no parent.
                subtypeDataSession.appendString(" ADD COLUMN parent_rid INTEGER REFERENCES IntervalData(row_id) ON DELETE CASCADE ON UPDATE CASCADE");
                session.execSqlWithArgs(subtypeDataSession.build());
                return;
            case 5:
                SqlDatabaseSession applicationInfoSession = new SqlDatabaseSession();
                applicationInfoSession.appendString("ALTER TABLE ApplicationInfo");
                // DEFAULT 1 makes every existing ApplicationInfo row read 1 in the new column, not
                // NULL.
                applicationInfoSession.appendString(" ADD COLUMN enable_auto_revoke_column BIT DEFAULT 1");
                session.execSqlWithArgs(applicationInfoSession.build());
                return;
            case 6:
                SqlDatabaseSession intervalDataSession3 = new SqlDatabaseSession();
                intervalDataSession3.appendString("ALTER TABLE IntervalData");
                // Added to all three data tables, one statement each; existing rows get NULL.
                intervalDataSession3.appendString(" ADD COLUMN recording_method INTEGER");
                session.execSqlWithArgs(intervalDataSession3.build());

                SqlDatabaseSession seriesDataSession2 = new SqlDatabaseSession();
                seriesDataSession2.appendString("ALTER TABLE SeriesData");
                seriesDataSession2.appendString(" ADD COLUMN recording_method INTEGER");
                session.execSqlWithArgs(seriesDataSession2.build());

                SqlDatabaseSession sampleDataSession2 = new SqlDatabaseSession();
                sampleDataSession2.appendString("ALTER TABLE SampleData");
                sampleDataSession2.appendString(" ADD COLUMN recording_method INTEGER");
                session.execSqlWithArgs(sampleDataSession2.build());
                return;
            case 7:
                SqlDatabaseSession intervalDataSession4 = new SqlDatabaseSession();
                // Indexes the column added by step 4, so it fails on a database where step 4 has
                // not run.
                intervalDataSession4.appendString("CREATE INDEX ix_IntervalData_");
                intervalDataSession4.appendString("parent_rid ");
                intervalDataSession4.appendString("ON IntervalData (");
                intervalDataSession4.appendString("parent_rid)");
                session.execSqlWithArgs(intervalDataSession4.build());
                return;
            case 8:
                SqlDatabaseSession bannerTableSession = new SqlDatabaseSession();
                bannerTableSession.appendString("CREATE TABLE BannerTable (");
                // show_banner_column is 1 for any inserted row that leaves it out.
                bannerTableSession.appendString("row_id PRIMARY KEY,");
                bannerTableSession.appendString("show_banner_column BIT DEFAULT 1)");
                session.execSqlWithArgs(bannerTableSession.build());
                return;
            case 9:
                // Removes rows of the four listed interval data type ids; rows of other types are
                // kept.
                session.execSql("DELETE FROM IntervalData WHERE data_type_id IN (3 /* ACTIVITY_EVENT */,14 /* SWIMMING_STROKES */,54 /* REPETITIONS */,55 /* ACTIVITY_LAP */)");
                return;
            case 10:
                SqlDatabaseSession intervalDataSession5 = new SqlDatabaseSession();
                intervalDataSession5.appendString("ALTER TABLE IntervalData");
                // Added to IntervalData and SeriesData only; SampleData gets no end_zone_offset
                // here.
                intervalDataSession5.appendString(" ADD COLUMN end_zone_offset INTEGER");
                session.execSqlWithArgs(intervalDataSession5.build());

                SqlDatabaseSession seriesDataSession3 = new SqlDatabaseSession();
                seriesDataSession3.appendString("ALTER TABLE SeriesData");
                seriesDataSession3.appendString(" ADD COLUMN end_zone_offset INTEGER");
                session.execSqlWithArgs(seriesDataSession3.build());
                return;
            case 11:
                SqlDatabaseSession connectLogSession = new SqlDatabaseSession();
                // id is an INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so an insert
                // that omits it gets a fresh id.
                connectLogSession.appendString("CREATE TABLE HealthConnectLogExamples (");
                connectLogSession.appendString("id INTEGER PRIMARY KEY,");
                connectLogSession.appendString("collection_name STRING NOT NULL,");
                connectLogSession.appendString("time INTEGER NOT NULL,");
                connectLogSession.appendString("selection_key INTEGER NOT NULL,");
                connectLogSession.appendString("value BLOB NOT NULL)");
                session.execSqlWithArgs(connectLogSession.build());
                return;
            case 12:
                SqlDatabaseSession readAccessLogSession = new SqlDatabaseSession();
                readAccessLogSession.appendString("CREATE TABLE ReadAccessLogTable (");
                // AUTOINCREMENT keeps row ids from being reused after deletes; both reader and
                // writer app ids reference ApplicationInfo.
                readAccessLogSession.appendString("row_id INTEGER PRIMARY KEY AUTOINCREMENT,");
                readAccessLogSession.appendString("record_type INTEGER NOT NULL,");
                readAccessLogSession.appendString("reader_app_id INTEGER NOT NULL,");
                readAccessLogSession.appendString("writer_app_id INTEGER NOT NULL,");
                readAccessLogSession.appendString("read_time INTEGER NOT NULL,");
                readAccessLogSession.appendString("was_read_record_written_in_past_30_days INTEGER NOT NULL,");
                readAccessLogSession.appendString("FOREIGN KEY (reader_app_id)");
                readAccessLogSession.appendString("REFERENCES ApplicationInfo(id)");
                readAccessLogSession.appendString("FOREIGN KEY (writer_app_id)");
                readAccessLogSession.appendString("REFERENCES ApplicationInfo(id)");
                readAccessLogSession.appendString(")");
                session.execSqlWithArgs(readAccessLogSession.build());
                return;
            case 13:
                SqlDatabaseSession applicationSession = new SqlDatabaseSession();
                applicationSession.appendString("ALTER TABLE ApplicationInfo");
                // Two separate ALTER statements, since SQLite adds one column per ALTER TABLE;
                // existing apps get a NULL name and icon.
                applicationSession.appendString(" ADD COLUMN app_name TEXT");
                session.execSqlWithArgs(applicationSession.build());

                SqlDatabaseSession iconSession = new SqlDatabaseSession();
                iconSession.appendString("ALTER TABLE ApplicationInfo");
                iconSession.appendString(" ADD COLUMN app_icon BLOB");
                session.execSqlWithArgs(iconSession.build());
                return;
            case 14:
                SqlDatabaseSession changeLogSession = new SqlDatabaseSession();
                changeLogSession.appendString("ALTER TABLE ChangeLog");
                // Existing ChangeLog rows read 0, which is the code of
                // ModificationType.TYPE_UNKNOWN.
                changeLogSession.appendString(" ADD COLUMN modification_type INTEGER DEFAULT 0");
                session.execSqlWithArgs(changeLogSession.build());
                return;
            case 15:
                SqlDatabaseSession sampleDataSession3 = new SqlDatabaseSession();
                // Time indexes: instant_time on SampleData, start_time on IntervalData and
                // SeriesData.
                sampleDataSession3.appendString("CREATE INDEX ix_SampleData_");
                sampleDataSession3.appendString("instant_time ");
                sampleDataSession3.appendString("ON SampleData (");
                sampleDataSession3.appendString("instant_time)");
                session.execSqlWithArgs(sampleDataSession3.build());

                SqlDatabaseSession intervalDataSession6 = new SqlDatabaseSession();
                intervalDataSession6.appendString("CREATE INDEX ix_IntervalData_");
                intervalDataSession6.appendString("start_time ");
                intervalDataSession6.appendString("ON IntervalData (");
                intervalDataSession6.appendString("start_time)");
                session.execSqlWithArgs(intervalDataSession6.build());

                SqlDatabaseSession seriesDataSession4 = new SqlDatabaseSession();
                seriesDataSession4.appendString("CREATE INDEX ix_SeriesData_");
                seriesDataSession4.appendString("start_time ");
                seriesDataSession4.appendString("ON SeriesData (");
                seriesDataSession4.appendString("start_time)");
                session.execSqlWithArgs(seriesDataSession4.build());
                return;
            case 16:
                SqlDatabaseSession permissionsSession = new SqlDatabaseSession();
                // Empties Permissions but keeps the table; step 17 drops it.
                permissionsSession.appendString("DELETE FROM Permissions");
                session.execSqlWithArgs(permissionsSession.build());
                return;
            case 17:
                // Any permission rows are discarded with the old table, so PermissionGroup starts
                // empty.
                session.execSql("DROP TABLE IF EXISTS Permissions");
                SqlDatabaseSession permissionGroupSession = new SqlDatabaseSession();
                permissionGroupSession.appendString("CREATE TABLE PermissionGroup (");
                permissionGroupSession.appendString("application_info_id INTEGER NOT NULL,");
                permissionGroupSession.appendString("permission_group_id INTEGER NOT NULL,");
                permissionGroupSession.appendString("access_types INTEGER,");
                // The composite key allows one row per app and permission group; in SQLite a
                // WITHOUT ROWID table requires such a declared PRIMARY KEY.
                permissionGroupSession.appendString(" PRIMARY KEY(application_info_id,permission_group_id) ");
                permissionGroupSession.appendString("FOREIGN KEY (application_info_id)");
                permissionGroupSession.appendString("REFERENCES ApplicationInfo(id)");
                permissionGroupSession.appendString(") WITHOUT ROWID");
                session.execSqlWithArgs(permissionGroupSession.build());
                return;
            case 18:
                // Drop then create, so any stored priority lists are lost and the step still works
                // when the table already exists.
                session.execSql("DROP TABLE IF EXISTS MergingPriority");
                SqlDatabaseSession mergingPrioritySession = new SqlDatabaseSession();
                mergingPrioritySession.appendString("CREATE TABLE MergingPriority (");
                mergingPrioritySession.appendString("permission_group_type_id INTEGER PRIMARY KEY,");
                mergingPrioritySession.appendString("priority_list BLOB)");
                session.execSqlWithArgs(mergingPrioritySession.build());
                return;
            case 19:
                // Removes sample rows of the five listed type ids; other sample types stay.
                session.execSql("DELETE FROM SampleData WHERE data_type_id IN (24 /* CYCLING_PEDALING_CADENCE */,27 /* HEART_RATE */,45 /* POWER */,49 /* SPEED */,50 /* STEPS_CADENCE */)");
                return;
            default:
                // The composite primary key allows one token row per app and intent action;
                // data_type_ids is stored as a BLOB.
                SqlDatabaseSession dataNotificationTokenSession = new SqlDatabaseSession();
                dataNotificationTokenSession.appendString("CREATE TABLE DataNotificationToken (");
                dataNotificationTokenSession.appendString("application_info_id INTEGER NOT NULL, ");
                dataNotificationTokenSession.appendString("notification_intent_action TEXT NOT NULL, ");
                dataNotificationTokenSession.appendString("data_type_ids BLOB NOT NULL, ");
                dataNotificationTokenSession.appendString("PRIMARY KEY(application_info_id, notification_intent_action),");
                dataNotificationTokenSession.appendString("FOREIGN KEY(application_info_id) REFERENCES ApplicationInfo(id)");
                dataNotificationTokenSession.appendString(")");
                session.execSqlWithArgs(dataNotificationTokenSession.build());
                return;
        }
    }
}
