package unnamed;

/**
 * The access checks the change readers make, under the name some callers use for the health data
 * access handler ({@link HealthDataAccessManager} implements it).
 */
public interface PermissionEnforcer extends HealthDataAccessHandler {

    /** True when the client may read data older than its grant time. */
    default boolean hasFullHistoryAccess(SqlDatabaseSession database, FragmentPeer3 peer) {
        return hasFullAccess(database, peer);
    }
}
