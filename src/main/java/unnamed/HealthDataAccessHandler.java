/*
 * Contract for checking a caller's health-data access through a database session. It covers
 * registering and enforcing read access, read access filtered by origin, write access, ownership
 * of record UIDs, and queries for whole-history and exercise-route write access.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public interface HealthDataAccessHandler {

    void registerAccessRequest(SqlDatabaseSession database, FragmentPeer3 peer, Set<DataTypeDefinition> dataTypes, ApplicationId applicationId);

    void enforceAccess(SqlDatabaseSession database, FragmentPeer3 peer, Set<DataTypeDefinition> accessRequestEvents);

    void enforceReadAccessByOrigin(SqlDatabaseSession database, FragmentPeer3 peer, Set<SubtypeContainer> subtypeContainers);

    void enforceWriteAccess(SqlDatabaseSession database, FragmentPeer3 peer, Set<DataTypeDefinition> writeRequestPermissions);

    /**
     * Implementations report UIDs in tableName that do not belong to packageName through the
     * checked UidNotOwnedException.
     */
    void checkOwnership(SqlDatabaseSession database, String packageName, String tableName, Collection<UUID> uids) throws UidNotOwnedException;

    boolean hasFullAccess(SqlDatabaseSession database, FragmentPeer3 peer);

    boolean hasRouteWriteAccess(SqlDatabaseSession database, FragmentPeer3 peer, List<IntervalData> intervalDataList) throws MissingPermissionException;

}
