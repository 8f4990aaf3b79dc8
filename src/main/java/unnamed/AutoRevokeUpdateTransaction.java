/*
 * Sets the auto-revoke column of one package's ApplicationInfo row. The update runs inside a trace
 * section that is closed whether or not it succeeds.
 */
package unnamed;

import java.time.Duration;

public final class AutoRevokeUpdateTransaction implements DatabaseTask {
    public final String packageName;
    public final boolean enableAutoRevoke;

    public AutoRevokeUpdateTransaction(String str, boolean z) {
        this.packageName = str;
        this.enableAutoRevoke = z;
    }

    @Override
    public final void run(SqlDatabaseSession sqlDatabaseSession) {
        Duration duration = ApplicationInfoTable.historicAccessDuration;
        ResourceHandle span = TraceFlags.startSection(187, "ApplicationInfoTable#updateEnableAutoRevokePermissionsForPackage");
        String str = this.packageName;
        try {
            SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("UPDATE ApplicationInfo");
            query.appendString(" SET enable_auto_revoke_column = ? ");
            // The flag is bound as the text "1" or "0". Both values go in as positional arguments,
            // in the order the placeholders appear.
            query.addString(this.enableAutoRevoke ? "1" : "0");
            query.appendString("WHERE package_name = ?");
            query.addString(str);
            sqlDatabaseSession.execSqlWithArgs(query.build());
        } catch (Throwable th) {
            try {
                span.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        span.close();
    }
}
