/*
 * Appends a WHERE clause that matches the id column against a bound long, as the filter step for a
 * query built in a SqlDatabaseSession. The session must already hold the SELECT text when accept
 * runs.
 */
package unnamed;

import java.time.Duration;
import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ApplicationIdWhereClause implements Consumer {
    public final long applicationId;

    public ApplicationIdWhereClause(long applicationId) {
        this.applicationId = applicationId;
    }

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException when handed anything other than a SqlDatabaseSession.
        SqlDatabaseSession sqlDatabaseSession = (SqlDatabaseSession) obj;
        // unused read of the table's shared constant
        Duration duration = ApplicationInfoTable.historicAccessDuration;
        sqlDatabaseSession.appendString(" WHERE id IS ?");
        sqlDatabaseSession.addLong(this.applicationId);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
