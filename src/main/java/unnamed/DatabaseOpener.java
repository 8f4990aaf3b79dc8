package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Opens one SQLite database off the calling thread and runs tasks against it. The file name comes
 * from an async callable, the open itself is DispatchFunction kind 6 (path registration, retry and
 * recovery by deletion), and creation and upgrades follow the {@link DatabaseConfig}. A failed open
 * is retried by the next task.
 */
public final class DatabaseOpener implements TaskHost, ComponentCallbacks2 {

    public static final ClassLookup logger = ClassLookup.forName("com/google/android/libraries/storage/sqlite/AsyncSQLiteOpenHelper");

    public final Context context;
    public final ScheduledExecutorService executor;
    public final AppDataHelper pathRegistry;
    public final FutureCallable nameSupplier;
    public final DatabaseConfig options;
    public final SchemaCallback openCallback;
    public final ImmutableList upgradeSteps;
    public final PragmaStatements openSettings;
    public final Set<WeakReference<SQLiteDatabase>> openDatabases = new HashSet<>();
    public boolean pathRegistered;
    public boolean inCacheDir;
    private FluentFuture<SqlDatabaseSession> openFuture;

    /**
     * The path registry is shared by all helpers of the process, so two helpers can't open the same
     * file.
     */
    public DatabaseOpener(Context context, ScheduledExecutorService executor, AppDataHelper pathRegistry, FutureCallable nameSupplier, DatabaseConfig options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.executor = executor;
        this.pathRegistry = pathRegistry;
        this.nameSupplier = nameSupplier;
        this.options = options;
        this.openCallback = options.schemaCallback;
        this.upgradeSteps = options.migrations;
        this.openSettings = options.pragmas;
    }

    @Override
    public DatabaseOpener taskRunner() {
        return this;
    }

    /** The open database; the first call starts the open, a failed or closed open is started again. */
    public synchronized FluentFuture<SqlDatabaseSession> open() {
        if (openFuture == null || (openFuture.isDone() && !succeeded(openFuture))) {
            DispatchFunction openFunction = new DispatchFunction(this, 6);
            openFuture = FluentFuture.from(Futures.submitAsync(nameSupplier, executor))
                    .transform(name -> {
                        synchronized (DatabaseOpener.this) {
                            return new SqlDatabaseSession((SQLiteDatabase) openFunction.apply(name));
                        }
                    }, executor);
        }
        return openFuture;
    }

    private static boolean succeeded(FluentFuture<?> future) {
        try {
            // A database the framework's error handler closed (and deleted) as corrupt is opened anew.
            return ((SQLiteDatabase) ((SqlDatabaseSession) Futures.getDone(future)).second).isOpen();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs the task with the open database on this helper's executor; the result is delivered
     * through {@code executor}.
     */
    public TaskExecutorFuture submit(TypedTask task, Executor executor) {
        FluentFuture<Object> result = open().transformAsync(
                session -> Futures.submit(() -> task.call(session), this.executor), executor);
        return new TaskExecutorFuture(result);
    }

    /** Whether the database may live in the cache directory, where the system can delete it. */
    public static boolean mayUseCacheDir(Context context, DatabaseConfig options) {
        return options != null && options.allowCacheDir;
    }

    /**
     * Opens or creates the file, applies the PRAGMAs, then creates the schema (new file) or runs
     * the missing upgrade steps, all steps in one transaction. The version ends equal to the number
     * of steps. A step failing on a transient SQLite condition is recoverable; any other failure is
     * fatal, and the open function then deletes the file.
     */
    public static SQLiteDatabase openDatabase(Context context, File path, DatabaseConfig options, SchemaCallback openCallback, ImmutableList upgradeSteps, PragmaStatements openSettings) {
        SQLiteDatabase db;
        try {
            File parent = path.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            db = SQLiteDatabase.openOrCreateDatabase(path, null);
        } catch (SQLiteException e) {
            throw new DatabaseOpenException("Unable to open database " + path.getPath(), e);
        }
        try {
            // Foreign keys are on: the schema's cascades remove a deleted data row's change log
            // entry and subtype rows with it.
            db.setForeignKeyConstraintsEnabled(true);
            for (String pragma : openSettings.statements) {
                try (Cursor cursor = db.rawQuery("PRAGMA " + pragma, null)) {
                    cursor.moveToFirst();
                }
            }
            int target = upgradeSteps.size();
            int version = db.getVersion();
            if (version > target) {
                throw new FatalUpgradeException("Database version " + version + " is newer than the " + target + " known steps");
            }
            if (version < target) {
                db.beginTransaction();
                try {
                    SqlDatabaseSession session = new SqlDatabaseSession(db);
                    if (version == 0 && openCallback != null) {
                        openCallback.createSchema(session);
                    }
                    for (int i = version; i < target; i++) {
                        ((Migration) upgradeSteps.get(i)).migrate(session);
                    }
                    db.setVersion(target);
                    db.setTransactionSuccessful();
                } catch (SQLiteDatabaseLockedException | SQLiteDiskIOException | SQLiteFullException
                        | SQLiteCantOpenDatabaseException e) {
                    // Transient conditions: another open may succeed on the same file.
                    throw new RecoverableUpgradeException("Upgrade from version " + version + " failed", e);
                } catch (RuntimeException e) {
                    // A step that fails on this file (a clashing table, a bad statement) fails the
                    // same way every time, so the file is given up and created afresh.
                    throw new FatalUpgradeException("Upgrade from version " + version + " failed", e);
                } finally {
                    db.endTransaction();
                }
            }
            return db;
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            SQLiteDatabase.releaseMemory();
        }
    }

    @Override
    public void onLowMemory() {
        SQLiteDatabase.releaseMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
