package com.google.android.apps.healthdata.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.apps.healthdata.AppStart;
import com.google.android.apps.healthdata.home.HomeScreenTest;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponentImpl;
import unnamed.AsyncDatabase;
import unnamed.DatabaseConfig;
import unnamed.DatabaseOpenException;
import unnamed.DatabaseOpener;
import unnamed.PragmaStatements;
import unnamed.SchemaCreator;
import unnamed.SchemaMigration;
import unnamed.SqlDatabaseSession;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

    /** Counts the rows a query gives on the raw database. */
    private static long count(SQLiteDatabase db, String sql) {
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void oldVersionDatabaseUpgradesToTheCurrentSchemaAndKeepsItsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An older app's healthcore.db: the schema and the first nine of the app's upgrade steps
        // (in the order HealthCoreDatabaseFactory lists them), with one app row.
        File path = app.getDatabasePath("healthcore.db");
        DatabaseConfig old = new DatabaseConfig(new PragmaStatements(), new SchemaCreator(), List.of(
                new SchemaMigration(10), new SchemaMigration(13), new SchemaMigration(14), new SchemaMigration(15),
                new SchemaMigration(16), new SchemaMigration(17), new SchemaMigration(18), new SchemaMigration(19),
                new SchemaMigration(20)), false);
        SQLiteDatabase db = DatabaseOpener.openDatabase(app, path, old, old.schemaCallback, old.migrations, old.pragmas);
        db.execSQL("INSERT INTO ApplicationInfo (package_name) VALUES ('com.example.steps')");
        assertEquals(9, db.getVersion());
        db.close();

        // The app opens it through its own path and runs the remaining steps.
        Object result = AppStart.await(HomeScreenTest.appComponent().asyncDatabase().readRecords(session -> {
            SQLiteDatabase upgraded = (SQLiteDatabase) ((SqlDatabaseSession) session).second;
            return upgraded.getVersion() + ","
                    + count(upgraded, "SELECT enable_auto_revoke_column FROM ApplicationInfo WHERE package_name = 'com.example.steps'") + ","
                    + count(upgraded, "SELECT COUNT(*) FROM sqlite_master WHERE name IN ('DataAccessLog', 'BannerTable',"
                            + " 'HealthConnectLogExamples', 'ReadAccessLogTable', 'ix_IntervalData_parent_rid')");
        }));
        assertEquals("21,1,5", result);
    }

    @Test
    public void failedUpgradeDeletesTheDatabaseAndCreatesItAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An older healthcore.db at version 9 with one app row, and a clashing DataAccessLog table
        // (without data_type_id) that the next upgrade step tries to create again.
        File path = app.getDatabasePath("healthcore.db");
        DatabaseConfig old = new DatabaseConfig(new PragmaStatements(), new SchemaCreator(), List.of(
                new SchemaMigration(10), new SchemaMigration(13), new SchemaMigration(14), new SchemaMigration(15),
                new SchemaMigration(16), new SchemaMigration(17), new SchemaMigration(18), new SchemaMigration(19),
                new SchemaMigration(20)), false);
        SQLiteDatabase db = DatabaseOpener.openDatabase(app, path, old, old.schemaCallback, old.migrations, old.pragmas);
        db.execSQL("INSERT INTO ApplicationInfo (package_name) VALUES ('com.example.steps')");
        db.execSQL("CREATE TABLE DataAccessLog (row_id INTEGER PRIMARY KEY)");
        db.close();

        // The app's setup chain opens it, the clashing step fails (and its one retry), and the
        // file is deleted; this process's database stays failed.
        try {
            AppStart.await(HomeScreenTest.appComponent().asyncDatabase().readRecords(session -> "opened"));
            fail("the clashing upgrade step should fail the open");
        } catch (ExecutionException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof DatabaseOpenException);
        }
        assertFalse(path.exists());

        // The next process's component creates the database afresh at the current version.
        AsyncDatabase database = new AppComponentImpl(app).asyncDatabase();
        Object result = AppStart.await(database.readRecords(session -> {
            SQLiteDatabase recreated = (SQLiteDatabase) ((SqlDatabaseSession) session).second;
            return recreated.getVersion() + ","
                    + count(recreated, "SELECT COUNT(*) FROM ApplicationInfo") + ","
                    + count(recreated, "SELECT COUNT(*) FROM pragma_table_info('DataAccessLog') WHERE name = 'data_type_id'") + ","
                    + count(recreated, "SELECT COUNT(*) FROM sqlite_master WHERE name IN ('BannerTable',"
                            + " 'HealthConnectLogExamples', 'ReadAccessLogTable', 'ix_IntervalData_parent_rid')");
        }));
        assertEquals("21,0,1,4", result);
    }

    @Test
    public void databaseFoundCorruptAfterItOpenedIsCreatedAgainForTheNextTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's database with 3000 app rows, and then a bad block garbles its last quarter (the rows).
        AppStart.await(HomeScreenTest.appComponent().asyncDatabase().readRecords(session -> {
            ((SQLiteDatabase) ((SqlDatabaseSession) session).second).execSQL("WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL"
                    + " SELECT i + 1 FROM n WHERE i < 3000) INSERT INTO ApplicationInfo (package_name)"
                    + " SELECT 'com.example.app' || i || hex(zeroblob(30)) FROM n");
            return null;
        }));
        File path = app.getDatabasePath("healthcore.db");
        byte[] garbage = new byte[(int) (path.length() / 4)];
        new java.util.Random(3).nextBytes(garbage);
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.seek(path.length() - garbage.length);
            file.write(garbage);
        }

        // The next process opens it; the first read of the rows finds it corrupt and the framework's
        // error handler closes and deletes it; the next task gets a new database, not the closed one.
        AsyncDatabase database = new AppComponentImpl(app).asyncDatabase();
        try {
            AppStart.await(database.readRecords(session -> count((SQLiteDatabase) ((SqlDatabaseSession) session).second, "SELECT COUNT(*) FROM ApplicationInfo")));
            fail("the garbled rows should fail the read");
        } catch (ExecutionException expected) {
        }
        assertEquals(0L, AppStart.await(database.readRecords(session -> count((SQLiteDatabase) ((SqlDatabaseSession) session).second, "SELECT COUNT(*) FROM ApplicationInfo"))));
    }
}
