/*
 * Callback run against an open SQL session with an optional affected-row count; it may throw
 * permission or store errors.
 */
package unnamed;

import java.util.Optional;

public interface IntervalOperation {
        Object execute(SqlDatabaseSession session, Optional affectedRows)
                throws MissingPermissionException,
                        UidNotOwnedException,
                        DataStoreException,
                        DataStoreRetryException;
    }
