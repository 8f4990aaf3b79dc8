/*
 * Decides whether a calling peer may read or write health data, and throws an exception with a
 * readable message when it may not. The public checks map the requested data types to permission
 * groups and compare them with the groups the peer declares through getLimiter. They ask the
 * PermissionManager, through getDeniedAccess, which of those groups are actually granted. Some
 * reads also require the peer to be in the foreground. registerAccessRequest and
 * enforceReadAccessByOrigin both build a map from group to application ids and hand it to
 * checkWriteAccess. checkOwnership instead queries a table directly to match record UIDs to their
 * owning application row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import lombok.SneakyThrows;

public final class HealthDataAccessManager implements DataAccessChecker, PermissionEnforcer {
    /**
     * A class-level marker some merged functions read before they run (its value is not used).
     */
    public static final int logger = 0;
    /**
     * When false, the background-read permission can no longer exempt a background peer in
     * checkForegroundAccess. Only hasAllAccess on the tracked application ids can then let it
     * through.
     */
    private final boolean foregroundCheckEnabled;
    private final Context context;
    /**
     * Consulted by getDeniedAccess to learn which of the requested groups the peer's token holds.
     */
    private final PermissionManager healthClient;
    private final DeviceInfoStore featureFlags;
    /**
     * When its isApkDisabled returns true, getDeniedAccess reports every requested group as denied
     * without querying anything.
     */
    private final MigrationFeatureChecker settings;

    public HealthDataAccessManager(Context context, PermissionManager healthClient, DeviceInfoStore featureFlags, MigrationFeatureChecker settings, boolean foregroundCheckEnabled) {
        this.context = context;
        this.healthClient = healthClient;
        this.featureFlags = featureFlags;
        this.settings = settings;
        this.foregroundCheckEnabled = foregroundCheckEnabled;
    }

    /**
     * Returns true only when the peer both holds the single group, according to getDeniedAccess,
     * and declares it, according to the comparison with getLimiter.
     */
    private boolean hasNoDeniedAccess(SqlDatabaseSession database, FragmentPeer3 peer, PermissionGroup permissionGroup) {
        DataPermissionSet dataPermissionSet = new DataPermissionSet(permissionGroup);
        List missingDeclarations = HealthUnits.subtract(peer.getLimiter(), dataPermissionSet);

        // Both the denied-access check and the declaration check must come back empty
        return getDeniedAccess(database, peer, dataPermissionSet).isEmpty() && missingDeclarations.isEmpty();
    }

    /**
     * An empty set yields false, so a group with no tracked application ids never passes.
     * Otherwise every element must satisfy SwitchPredicate mode 7 against the peer.
     */
    private boolean hasAllAccess(FragmentPeer3 peer, Set permissions) {
        return !permissions.isEmpty() && permissions.stream().allMatch(new SwitchPredicate(peer, 7));
    }

    @SneakyThrows
    private void checkWriteAccess(SqlDatabaseSession database, FragmentPeer3 peer, Set writeAccessRequests, Map<PermissionGroup, Set<ApplicationId>> trackingAccessRequests, Set<DataTypeDefinition> dataTypes) {
        Set<PermissionGroup> containedPermissionGroups = trackingAccessRequests.keySet();
        // Every tracked group must pass PermissionFilter(1), or Preconditions2.checkArgument fails
        // before any lookup is made.
        Preconditions2.checkArgument(containedPermissionGroups.stream().allMatch(new PermissionFilter(1)));
        List<PermissionGroup> accessRequestsWithoutTracking = HealthUnits.subtract(
                writeAccessRequests,
                trackingAccessRequests.keySet()
        );
        Set<PermissionGroup> missingPermissionGroups = new HashSet<>();
        Set<AccessRequest> missingAccessRequests = new HashSet<>();

        for (PermissionGroup permissionGroup : accessRequestsWithoutTracking) {
            // A group with no tracked ids gets EmptyImmutableSet.EMPTY here, which hasAllAccess
            // rejects, so that group is counted as missing.
            if (!hasAllAccess(peer, (Set) trackingAccessRequests.getOrDefault(permissionGroup, EmptyImmutableSet.EMPTY))) {
                missingPermissionGroups.add(permissionGroup);
            } else {
                missingAccessRequests.add(new AccessRequest(permissionGroup.groupType, DataAccessMode.WRITE));
            }
        }

        List<PermissionGroup> deniedWriteAccessRequests = HealthUnits.subtract(writeAccessRequests, missingAccessRequests);
        // The remaining requests after removing the WRITE retries are mapped with
        // PermissionMapper(3) and join the missing groups.
        missingPermissionGroups.addAll(collectMapped(
                deniedWriteAccessRequests,
                new PermissionMapper(3)
        ));

        if (!missingPermissionGroups.isEmpty()) {
            // For an enabled peer the data-type list passed to undeclaredMessage stays null. For
            // any other peer the data types are mapped with PermissionMapper(8).
            ImmutableIntSet undeclaredPermissionsOfWriteAccessRequests = peer.getEnabled() ? null :
                    collectMapped(dataTypes, new PermissionMapper(8));
            throw new UndeclaredPermissionException(HealthUnits.undeclaredMessage(missingPermissionGroups, undeclaredPermissionsOfWriteAccessRequests));
        } else {
            Set<ApplicationId> applicationIds = new HashSet<>();
            // DispatchConsumer is given applicationIds to gather the ids from the tracked sets for
            // the foreground check.
            trackingAccessRequests.values().stream().forEach(new DispatchConsumer(applicationIds, 20));
            Collection permissions = PermissionGroupMapper.expandToPermissions(containedPermissionGroups);
            // The foreground check runs before any grant lookup. A background peer with no
            // exemption therefore fails with NotInForegroundException even if it also lacks
            // grants.
            checkForegroundAccess(database, peer, permissions, applicationIds);
            ImmutableIntSet deniedAccessRequests = getDeniedAccess(database, peer, trackingAccessRequests.keySet());
            Set<PermissionGroup> missingPermissionGroupsForDataTypes = new HashSet<>();
            Set<AccessRequest> writeDataTypeAccessRequests = new HashSet<>();

            Iterator iterator = deniedAccessRequests.iterator();
            while (iterator.hasNext()) {
                PermissionGroup deniedPermissionGroup = (PermissionGroup) iterator.next();
                if (!hasAllAccess(peer, (Set) trackingAccessRequests.getOrDefault(deniedPermissionGroup, EmptyImmutableSet.EMPTY))) {
                    missingPermissionGroupsForDataTypes.add(deniedPermissionGroup);
                } else {
                    writeDataTypeAccessRequests.add(new AccessRequest(deniedPermissionGroup.groupType, DataAccessMode.WRITE));
                }
            }

            // Groups in writeDataTypeAccessRequests are looked up again as WRITE requests, and
            // only those still denied are added to the missing groups.
            ImmutableIntSet permissionsWithoutWriteAccess = getDeniedAccess(database, peer, writeDataTypeAccessRequests);
            missingPermissionGroupsForDataTypes.addAll(collectMapped(
                    permissionsWithoutWriteAccess,
                    new PermissionMapper(7)
            ));

            if (!missingPermissionGroupsForDataTypes.isEmpty()) {
                // An enabled peer's message lists the missing groups directly. Any other peer's
                // message is built from its data types, filtered by those groups.
                throw new MissingPermissionException(peer.getEnabled() ? buildMissingPermissionsMessage(peer.getName(), missingPermissionGroupsForDataTypes) :
                        buildDeniedPermissionsMessage(peer.getName(), missingPermissionGroupsForDataTypes, collectMapped(dataTypes, new PermissionMapper(8))));
            }
        }
    }

    /**
     * The unchecked cast lets one helper accept any mapper. Whatever ImmutableSetCollector.TO_SET
     * produces is cast to ImmutableIntSet.
     */
    private static ImmutableIntSet collectMapped(Collection<?> list, Function<?, ?> mappingFunction) {
        Function<Object, ?> mappingFunction2 = (Function<Object, ?>) mappingFunction;
        return (ImmutableIntSet) list.stream().map(mappingFunction2).collect(ImmutableSetCollector.TO_SET);
    }

    /**
     * Throws only when the peer is not in the foreground and both exemptions fail. The first
     * exemption is the background-read permission, which needs foregroundCheckEnabled,
     * Converters.isForegroundSupported and the peer holding and declaring
     * HEALTH_DATA_IN_BACKGROUND_READ. The second is hasAllAccess on applicationIds, which an empty
     * set, as enforceAccess passes, never satisfies. peer.holder must be a RequestContext.
     */
    @SneakyThrows
    private void checkForegroundAccess(SqlDatabaseSession database, FragmentPeer3 peer, Collection permissions, Set<ApplicationId> applicationIds) {
        if (!((RequestContext) peer.holder).inForeground) {
            if (!foregroundCheckEnabled || !Converters.isForegroundSupported(context) || !hasNoDeniedAccess(database, peer, PermissionGroup.HEALTH_DATA_IN_BACKGROUND_READ)) {
                if (!hasAllAccess(peer, applicationIds)) {
                    // Each permission is rendered through PermissionMapper 10 and then 11, and the
                    // results are joined as "[a, b]".
                    String str = String.format(
                            "%s must be in foreground to read the following data types %s",
                            peer.getName(),
                            permissions.stream()
                                    .map(new PermissionMapper(10))
                                    .map(new PermissionMapper(11))
                                    .collect(Collectors.joining(", ", "[", "]")));
                    throw new NotInForegroundException(str);
                }
            }
        }
    }

    /**
     * Renders each group with PermissionMapper(12). Two groups give, for example, "name lacks the
     * following permissions: [A, B]".
     */
    private static String buildMissingPermissionsMessage(String name, Set<?> permissionGroups) {
        return String.format(
                "%s lacks the following permissions: %s",
                name,
                permissionGroups.stream()
                        .map(new PermissionMapper(12))
                        .collect(Collectors.joining(", ", "[", "]")));
    }

    /**
     * Returns the requested groups that the PermissionManager did not grant. For example, asking
     * for {A, B} when filterPermissionsByToken returns [A] yields {B}. An empty request yields an
     * empty result.
     */
    private ImmutableIntSet getDeniedAccess(SqlDatabaseSession database, FragmentPeer3 peer, Set<? extends PermissionGroup> permissions) {
        if (settings.isApkDisabled()) {
            return ImmutableIntSet.copyOf(permissions);
        } else {
            String name = peer.getName();
            String fullName = peer.getDescription();
            // The peer is identified to the lookup by both getName and getDescription.
            ImmutableList permissionGroups = healthClient.filterPermissionsByToken(database, name, fullName, new ArrayList<>(permissions));
            PermissionSetBuilder builder = new PermissionSetBuilder();

            for (PermissionGroup permissionGroup : permissions) {
                if (!permissionGroups.contains(permissionGroup)) {
                    builder.add(permissionGroup);
                }
            }

            return builder.build();
        }
    }

    /**
     * Lists only those declared entries that SwitchPredicate mode 8 accepts against the denied
     * groups, each rendered with PermissionMapper(6).
     */
    private static String buildDeniedPermissionsMessage(String name, Set<PermissionGroup> deniedPermissionGroups, Set<?> declaredPermissionGroups) {
        return String.format(
                "%s lacks the following permissions: %s",
                name,
                declaredPermissionGroups.stream().filter(new SwitchPredicate(deniedPermissionGroups, 8)).map(new PermissionMapper(6)).collect(Collectors.joining(", ", "[", "]")));
    }

    private static String buildNotOwnedUidsMessage(String packageName, Collection<UUID> uids) {
        return String.format("%s doesn't own data points of the following UIDs: %s", packageName, uids);
    }

    /**
     * Tracks each data type's permission group against the single given application id, then runs
     * checkWriteAccess against every group the peer declares. dataTypes must really be a
     * DataPermissionSet or the cast fails. Two types that map to one group just replace the entry
     * with an identical one-element set.
     */
    @Override
    public final void registerAccessRequest(SqlDatabaseSession database, FragmentPeer3 peer, Set<DataTypeDefinition> dataTypes, ApplicationId applicationId) {
        Map<PermissionGroup, Set<ApplicationId>> trackingAccessRequests = new HashMap<>();

        Iterator iterator = ((DataPermissionSet) dataTypes).iterator();
        while (iterator.hasNext()) {
            PermissionGroup permissionGroup = PermissionGroupMapper.fromDataType((DataTypeDefinition) iterator.next());
            Set<ApplicationId> applicationIds = new HashSet<>();
            applicationIds.add(applicationId);
            trackingAccessRequests.put(permissionGroup, applicationIds);
        }

        checkWriteAccess(database, peer, peer.getLimiter(), trackingAccessRequests, dataTypes);
    }

    /**
     * Runs in three steps: the foreground check with no application ids, then checkUndeclared,
     * then the grant lookup. A background peer can therefore pass only through the background-read
     * exemption.
     */
    @Override
    @SneakyThrows
    public final void enforceAccess(SqlDatabaseSession database, FragmentPeer3 peer, Set<DataTypeDefinition> accessRequestEvents) {
        ImmutableIntSet undeclaredPermissionGroups;
        Collection ids = collectMapped(accessRequestEvents, new PermissionMapper(8)).toList();
        checkForegroundAccess(database, peer, ids, new HashSet<>());
        ImmutableIntSet accessRequests = collectMapped(accessRequestEvents, new PermissionMapper(9));
        Set<PermissionGroup> limiters = peer.getLimiter();
        // An enabled peer passes null to checkUndeclared instead of a list of mapped data types.
        if (peer.getEnabled()) {
            undeclaredPermissionGroups = null;
        } else {
            undeclaredPermissionGroups = collectMapped(
                    accessRequestEvents,
                    new PermissionMapper(8)
            );
        }

        HealthUnits.checkUndeclared(
                limiters,
                accessRequests,
                undeclaredPermissionGroups
        );
        ImmutableIntSet HPermissionGroupSet = getDeniedAccess(database, peer, accessRequests);
        // On denial, an enabled peer's message lists exactly the denied groups. Any other peer's
        // message lists its mapped data types, filtered by the denied groups.
        if (!HPermissionGroupSet.isEmpty()) {
            ImmutableIntSet responseHValuesMap;
            String fullName = peer.getName();
            boolean responseIsEnabled = peer.getEnabled();
            if (responseIsEnabled) {
                responseHValuesMap = HPermissionGroupSet;
            } else {
                responseHValuesMap = collectMapped(
                        accessRequestEvents, new PermissionMapper(8)
                );
            }

            throw new MissingPermissionException(responseIsEnabled ?
                    buildMissingPermissionsMessage(fullName, responseHValuesMap) :
                    buildDeniedPermissionsMessage(fullName, HPermissionGroupSet, responseHValuesMap));
        }
    }

    /**
     * Each container's subtype application ids are merged by PairCombiner into the map entry for
     * its permission group. Containers sharing a group therefore update one entry, and then
     * checkWriteAccess decides.
     */
    @Override
    public final void enforceReadAccessByOrigin(SqlDatabaseSession database, FragmentPeer3 peer, Set<SubtypeContainer> subtypeContainers) {
        Map<PermissionGroup, Set<ApplicationId>> trackingAccessRequests = new HashMap<>();
        Set<DataTypeDefinition> dataTypes = new HashSet<>();

        for (SubtypeContainer subtypeContainer : subtypeContainers) {
            DataTypeDefinition dataTypeDefinition = subtypeContainer.getType();
            List<ApplicationId> subtypes = subtypeContainer.getSubtypes();
            trackingAccessRequests.compute(PermissionGroupMapper.fromDataType(dataTypeDefinition),
                    new PairCombiner(subtypes, 2)
            );
            dataTypes.add(subtypeContainer.getType());
        }

        checkWriteAccess(database, peer, peer.getLimiter(), trackingAccessRequests, dataTypes);
    }

    /**
     * Has the same shape as enforceAccess but uses PermissionMapper 4 and 5 and makes no
     * foreground check.
     */
    @Override
    @SneakyThrows
    public final void enforceWriteAccess(SqlDatabaseSession database, FragmentPeer3 peer, Set<DataTypeDefinition> writeRequestPermissions) {
        ImmutableIntSet undeclaredPermissionGroups;
        ImmutableIntSet writeRequestPermissionsRequests = collectMapped(writeRequestPermissions, new PermissionMapper(4));
        Set<PermissionGroup> peerPermissions = peer.getLimiter();
        if (peer.getEnabled()) {
            undeclaredPermissionGroups = null;
        } else {
            undeclaredPermissionGroups = collectMapped(
                    writeRequestPermissions, new PermissionMapper(5)
            );
        }

        HealthUnits.checkUndeclared(
                peerPermissions,
                writeRequestPermissionsRequests,
                undeclaredPermissionGroups
        );

        ImmutableIntSet writeRequestPermissionsWithoutAccess = getDeniedAccess(database, peer, writeRequestPermissionsRequests);
        if (!writeRequestPermissionsWithoutAccess.isEmpty()) {

            String responseName = peer.getName();
            boolean responseIsEnabled = peer.getEnabled();
            ImmutableIntSet responseWriteRequestPermissionsWithoutAccess;
            if (responseIsEnabled) {
                responseWriteRequestPermissionsWithoutAccess = writeRequestPermissionsWithoutAccess;
            } else {
                responseWriteRequestPermissionsWithoutAccess = collectMapped(
                        writeRequestPermissions,
                        new PermissionMapper(5)
                );
            }

            throw new MissingPermissionException(responseIsEnabled ?
                    buildMissingPermissionsMessage(responseName, responseWriteRequestPermissionsWithoutAccess) :
                    buildDeniedPermissionsMessage(responseName, writeRequestPermissionsWithoutAccess,
                            responseWriteRequestPermissionsWithoutAccess));
        }
    }

    /**
     * An empty uids collection returns at once. Otherwise Preconditions2.partition splits the UIDs
     * into batches, and each batch is queried with an IN clause of batch.size() placeholders,
     * binding the UIDs as bytes. The matching rows are grouped by application_rid. UIDs with no
     * row in the table never cause a failure.
     */
    @Override
    public final void checkOwnership(SqlDatabaseSession database, String packageName, String tableName, Collection<UUID> uids) throws UidNotOwnedException {
        if (!uids.isEmpty()) {
            Map<Long, List<UUID>> result = new HashMap<>();

            for (List<UUID> batch : Preconditions2.partition(uids)) {
                // A fresh statement is built for each batch, and the database parameter only runs
                // it.
                SqlDatabaseSession session = new SqlDatabaseSession();
                session.appendString("SELECT uid, application_rid");
                session.appendString(" FROM ".concat(tableName));
                session.appendString(" WHERE uid IN");
                Converters.appendPlaceholders(session, batch.size());

                for (UUID uid : batch) {
                    byte[] data = Converters.uuidToBytes(uid);
                    session.addBytes(data);
                }

                try (Cursor cursor = database.queryCursor(session.build())) {
                    while (cursor.moveToNext()) {
                        long applicationRid = cursor.getLong(cursor.getColumnIndexOrThrow("application_rid"));
                        UUID uid = Converters.bytesToUuid(cursor.getBlob(cursor.getColumnIndexOrThrow("uid")));
                        // Each returned uid is added to the list kept for its application_rid.
                        result.compute(applicationRid, new PairCombiner(uid, 3));
                    }
                }
            }

            ApplicationInfoRecord applicationInfoRecord = ApplicationInfoTable.findOrPlaceholder(database, packageName);
            // A placeholder record means the package has no application row, so every given UID is
            // reported.
            if (applicationInfoRecord.isPlaceholder()) {
                throw new UidNotOwnedException(buildNotOwnedUidsMessage(packageName, uids));
            } else {
                // The first rid that differs from the package's id is reported, chosen in HashMap
                // order, and only that group's UIDs appear in the message.
                for (Map.Entry<Long, List<UUID>> entry : result.entrySet())
                    if (applicationInfoRecord.id != entry.getKey()) {
                        throw new UidNotOwnedException(buildNotOwnedUidsMessage(packageName, entry.getValue()));
                    }
            }
        }
    }


    public static final int DEFAULT_MODE = 0;

    /**
     * The single group tested by hasFullAccess: READ access to HEALTH_DATA_HISTORY.
     */
    private static final PermissionGroup HISTORY_READ = new AccessRequest(HealthDataType.HEALTH_DATA_HISTORY, DataAccessMode.READ);

    @Override
    public final boolean hasFullAccess(SqlDatabaseSession database, FragmentPeer3 peer) {
        return hasNoDeniedAccess(database, peer, HISTORY_READ);
    }

    /**
     * Looks only at the first activity-session entry, and only when featureFlags.enabled is true;
     * with no such entry the result is false. A non-empty route runs checkUndeclared, throws
     * MissingPermissionException on denial, and otherwise returns true. An empty route returns the
     * declaration and grant result as a boolean instead.
     */
    @Override
    public final boolean hasRouteWriteAccess(SqlDatabaseSession database, FragmentPeer3 peer, List<IntervalData> intervalDataList) throws MissingPermissionException {
        DataPermissionSet routeWriteAccess = new DataPermissionSet(new AccessRequest(HealthDataType.EXERCISE_ROUTE, DataAccessMode.WRITE));

        for (IntervalData intervalData : intervalDataList) {
            if (featureFlags.enabled && intervalData.type.equals(IntervalDataTypes.ACTIVITY_SESSION)) {
                List route = intervalData.getSubtypeList(IntervalDataTypes.ACTIVITY_SESSION.route);
                if (!route.isEmpty()) {
                    HealthUnits.checkUndeclared(peer.getLimiter(), routeWriteAccess, null);

                    ImmutableIntSet routeWriteDeniedAccess = getDeniedAccess(database, peer, routeWriteAccess);
                    if (!routeWriteDeniedAccess.isEmpty()) {
                        throw new MissingPermissionException(buildMissingPermissionsMessage(peer.getName(), routeWriteDeniedAccess));
                    }
                    return true;
                } else {
                    List missingDeclarations = HealthUnits.subtract(peer.getLimiter(), routeWriteAccess);
                    return getDeniedAccess(database, peer, routeWriteAccess).isEmpty() && missingDeclarations.isEmpty();
                }
            }
        }
        return false;
    }
}
