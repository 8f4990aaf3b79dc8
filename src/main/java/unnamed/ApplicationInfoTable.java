/*
 * Reads and updates the ApplicationInfo table through SqlDatabaseSession, which is used both to
 * build SQL text with bound arguments and to run it. Single-row lookups share one column list:
 * buildApplicationQuery writes the SELECT and lets a Consumer append the filter, and fromCursor
 * turns each row into an ApplicationInfoRecord through the builder. The traced methods close their
 * trace handle on success and on failure, and attach any error from that close to the original
 * throwable as suppressed. The historic-access helpers read a package's stored limit and derive
 * the start of its window by subtracting a fixed 30-day duration.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import java.time.Duration;
import java.time.Instant;

import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class ApplicationInfoTable {
    /**
     * Length of the historic-access window that getHistoricAccessStart subtracts. A limit at epoch
     * millisecond 2,592,000,000 gives a start at 0.
     */
    public static final Duration historicAccessDuration = Duration.ofDays(30);

    /**
     * Expects a cursor positioned on a row that has all seven selected columns;
     * getColumnIndexOrThrow throws if one is absent.
     */
    public static ApplicationInfoRecord fromCursor(Cursor cursor) {
        byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("permission_token"));
        UUID permissionToken = blob == null ? null : Converters.uuidFromBytes(blob);
        long timeLimitMillis = cursor.getLong(cursor.getColumnIndexOrThrow("historic_access_time_limit"));
        // SQLite cursors return 0 from getLong for a NULL column, so 0 is read as no limit.
        Instant historicAccessTimeLimit = timeLimitMillis == 0 ? null : Instant.ofEpochMilli(timeLimitMillis);
        ApplicationInfoRecordBuilder applicationInfoRecordBuilder = new ApplicationInfoRecordBuilder();
        applicationInfoRecordBuilder.setId(cursor.getLong(cursor.getColumnIndexOrThrow("id")));
        String string = cursor.getString(cursor.getColumnIndexOrThrow("package_name"));
        // getClass throws a NullPointerException here if package_name is NULL, before the setter
        // is reached.
        string.getClass();
        applicationInfoRecordBuilder.setPackageName(string);
        applicationInfoRecordBuilder.appName = cursor.getString(cursor.getColumnIndexOrThrow("app_name"));
        byte[] blob2 = cursor.getBlob(cursor.getColumnIndexOrThrow("app_icon"));
        applicationInfoRecordBuilder.appIcon = blob2 == null ? null : ByteString.copyFrom(blob2);
        byte[] blob3 = cursor.getBlob(cursor.getColumnIndexOrThrow("cert_hash"));
        ImmutableList immutableList = null;
        // The blob becomes a list of boxed bytes in blob order; a NULL column leaves the list
        // null.
        if (blob3 != null) {
            // static field read kept from the original; the value is not used
            int listConstant = ImmutableList.INIT_FLAG;
            ImmListBuilder builder = new ImmListBuilder();
            for (byte hashByte : blob3) {
                builder.add(Byte.valueOf(hashByte));
            }
            immutableList = builder.build();
        }
        applicationInfoRecordBuilder.certHash = immutableList != null ? ImmutableList.copyOf(immutableList) : null;
        applicationInfoRecordBuilder.permissionToken = permissionToken;
        applicationInfoRecordBuilder.historicAccessTimeLimit = historicAccessTimeLimit;
        // build cannot hit its missing-property error here, because setId and setPackageName have
        // both run.
        return applicationInfoRecordBuilder.build();
    }

    /**
     * Returns the first row that matches the clause the consumer appends, or null when none match.
     * The cursor is closed by try-with-resources before the trace handle is closed.
     */
    public static ApplicationInfoRecord findApplication(SqlDatabaseSession sqlDatabaseSession, Consumer consumer) {
        ApplicationInfoRecord record;
        ResourceHandle handle = Preconditions2.openTrace(176, "ApplicationInfoTable#findApplication");
        try {
            try (Cursor cursor = sqlDatabaseSession.queryCursor(buildApplicationQuery(consumer))) {
                if (cursor.moveToNext()) {
                    record = fromCursor(cursor);
                } else {
                    record = null;
                }
            }
        } catch (Throwable th) {
            try {
                handle.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        handle.close();
        return record;
    }

    /**
     * Returns every stored row in the order the cursor yields them, with no WHERE clause, so an
     * empty table gives an empty list.
     */
    public static ImmutableList findAllApplications(SqlDatabaseSession sqlDatabaseSession) {
        ImmutableList immutableList;
        ResourceHandle handle = Preconditions2.openTrace(179, "ApplicationInfoTable#findApplications");
        try {
            SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
            sqlDatabaseSession2.appendString("SELECT ");
            sqlDatabaseSession2.appendString("id,");
            sqlDatabaseSession2.appendString("package_name,");
            sqlDatabaseSession2.appendString("app_name,");
            sqlDatabaseSession2.appendString("app_icon,");
            sqlDatabaseSession2.appendString("cert_hash,");
            sqlDatabaseSession2.appendString("permission_token,");
            sqlDatabaseSession2.appendString("historic_access_time_limit");
            sqlDatabaseSession2.appendString(" FROM ApplicationInfo");
            // The SQL runs on the caller's session; the second session only holds the statement
            // text.
            try (Cursor cursor = sqlDatabaseSession.queryCursor(sqlDatabaseSession2.build())) {
                ImmListBuilder builder = new ImmListBuilder();
                while (cursor.moveToNext()) {
                    builder.add(fromCursor(cursor));
                }
                immutableList = builder.build();
            }
        } catch (Throwable th) {
            try {
                handle.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        handle.close();
        return immutableList;
    }

    /**
     * Runs one lookup per package name, and a package with no row maps to a placeholder with id
     * -1, so each requested name gets an entry in the intermediate map.
     */
    public static ImmutableMap findApplicationsByPackage(SqlDatabaseSession sqlDatabaseSession, ImmutableIntSet packageNames) {
        ImmutableMap applications;
        ResourceHandle handle = Preconditions2.openTrace(180, "ApplicationInfoTable#findApplications");
        try {
            ImmutableMapBuilder immutableMapBuilder = new ImmutableMapBuilder();
            Iterator it = packageNames.iterator();
            while (it.hasNext()) {
                // Each element is cast to String, so the set must hold package names.
                String packageName = (String) it.next();
                immutableMapBuilder.put(packageName, findOrPlaceholder(sqlDatabaseSession, packageName));
            }
            applications = immutableMapBuilder.build();
        } catch (Throwable th) {
            try {
                handle.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        handle.close();
        // The returned map is rebuilt by streaming packageNames through toImmutableMap; its keys
        // come from FunctionSwitch and its values from SwitchFunction3, which is given the
        // looked-up map.
        return (ImmutableMap) packageNames.stream().collect(ImmutableSetCollector.toImmutableMap(new FunctionSwitch(10), new SwitchFunction3(applications, 12)));
    }

    public static FluentFuture findAllApplicationsAsync(AsyncDatabase asyncDatabase) {
        return asyncDatabase.readRecords(new DatabaseQueryTask(4));
    }

    public static FluentFuture findApplicationAsync(AsyncDatabase asyncDatabase, String str, Executor executor) {
        FluentFuture future;
        // TextUtils.isEmpty is true for null or an empty string, so either fails the check before
        // any query is built.
        Preconditions2.checkArgument(!TextUtils.isEmpty(str));
        ResourceHandle handle = Preconditions2.openTrace(177, "ApplicationInfoTable#findApplication");
        try {
            // Only starts the query; the cursor is parsed on the given executor, and the future is
            // attached to the trace handle before the handle is closed.
            future = asyncDatabase.execSql(buildApplicationQuery(new SwitchConsumer(str, 5))).transform(new CursorParser(str, 1), executor).toFuture();
            handle.attach(future);
        } catch (Throwable th) {
            try {
                handle.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        handle.close();
        return future;
    }

    public static FluentFuture findApplicationByPackageAsync(AsyncDatabase asyncDatabase, String str) {
        return asyncDatabase.readRecords(new DatabaseTaskAdapter(str, 4));
    }

    /**
     * Looks up a single package through the SwitchConsumer filter. When no row comes back, it
     * builds a record with id -1 and only the package name set, for which isPlaceholder is true.
     */
    public static ApplicationInfoRecord findOrPlaceholder(SqlDatabaseSession sqlDatabaseSession, String str) {
        ApplicationInfoRecord findApplication = findApplication(sqlDatabaseSession, new SwitchConsumer(str, 6));
        if (findApplication != null) {
            return findApplication;
        }
        ApplicationInfoRecordBuilder applicationInfoRecordBuilder = new ApplicationInfoRecordBuilder();
        applicationInfoRecordBuilder.setId(-1);
        applicationInfoRecordBuilder.setPackageName(str);
        return applicationInfoRecordBuilder.build();
    }

    /**
     * Skips rows whose limit is NULL and throws NoHistoricAccessException when no row is left. The
     * package name is bound as an argument, not joined into the SQL text.
     */
    public static Instant getHistoricAccessTimeLimit(SqlDatabaseSession sqlDatabaseSession, String str) throws NoHistoricAccessException {
        SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
        sqlDatabaseSession2.appendString("SELECT historic_access_time_limit");
        sqlDatabaseSession2.appendString(" FROM ApplicationInfo");
        sqlDatabaseSession2.appendString(" WHERE package_name = ?");
        sqlDatabaseSession2.appendString(" AND historic_access_time_limit IS NOT NULL");
        sqlDatabaseSession2.addString(str);
        try (Cursor cursor = sqlDatabaseSession.queryCursor(sqlDatabaseSession2.build())) {
            if (cursor.moveToNext()) {
                return Instant.ofEpochMilli(cursor.getLong(cursor.getColumnIndexOrThrow("historic_access_time_limit")));
            }
        }
        throw new NoHistoricAccessException();
    }

    public static Instant getHistoricAccessStart(SqlDatabaseSession sqlDatabaseSession, String str) throws NoHistoricAccessException {
        // For a limit 40 days after some instant T, the start is 10 days after T; a
        // NoHistoricAccessException from the lookup passes through unchanged.
        return getHistoricAccessTimeLimit(sqlDatabaseSession, str).minus(historicAccessDuration);
    }

    /**
     * Binds NULL to the one placeholder and has no WHERE clause, so the limit is cleared on every
     * row of the table.
     */
    public static void removeHistoricAccessTimeLimits(SqlDatabaseSession sqlDatabaseSession) {
        ResourceHandle handle = Preconditions2.openTrace(183, "ApplicationInfoTable#removeHistoricAccessTimeLimitForAllApps");
        try {
            SqlDatabaseSession sqlDatabaseSession2 = new SqlDatabaseSession();
            sqlDatabaseSession2.appendString("UPDATE ");
            sqlDatabaseSession2.appendString("ApplicationInfo");
            sqlDatabaseSession2.appendString(" SET ");
            sqlDatabaseSession2.appendString("historic_access_time_limit = ?");
            sqlDatabaseSession2.addNull();
            sqlDatabaseSession.execSqlWithArgs(sqlDatabaseSession2.build());
        } catch (Throwable th) {
            try {
                handle.close();
            } catch (Throwable closeError) {
                th.addSuppressed(closeError);
            }
            throw th;
        }
        handle.close();
    }

    /**
     * Returns a fresh session holding a SELECT over the seven columns followed by whatever the
     * consumer appended. The consumer runs after FROM, so it must add a filter such as a WHERE
     * clause, not columns.
     */
    private static SqlDatabaseSession buildApplicationQuery(Consumer consumer) {
        SqlDatabaseSession sqlDatabaseSession = new SqlDatabaseSession();
        sqlDatabaseSession.appendString("SELECT ");
        sqlDatabaseSession.appendString("id,");
        sqlDatabaseSession.appendString("package_name,");
        sqlDatabaseSession.appendString("app_name,");
        sqlDatabaseSession.appendString("app_icon,");
        sqlDatabaseSession.appendString("cert_hash,");
        sqlDatabaseSession.appendString("permission_token,");
        sqlDatabaseSession.appendString("historic_access_time_limit");
        sqlDatabaseSession.appendString(" FROM ApplicationInfo");
        consumer.accept(sqlDatabaseSession);
        return sqlDatabaseSession.build();
    }
}
