/*
 * Deletes health data on behalf of an app inside a session and records the deletion access
 * afterward. Type 0 works from a data-type selection: it enforces write access for those types,
 * then deletes by time interval, types, package name and origin through the repository. Any other
 * type works from a pair of id maps: it enforces write access for every key type, gathers record
 * uids into three tables, verifies the app owns them, deletes them by id, and logs the types
 * involved.
 */
package unnamed;

import java.time.Instant;
import java.util.Optional;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DeletionWithCleanup implements IntervalOperation {
    /**
     * Zero selects the selection branch reading a DataRepository and DataTypeSelection; any other
     * value selects the IdPair branch reading a RationaleViewHolder.
     */
    private final int type;
    public final Object context;
    public final FragmentPeer3 dbCategory;
    public final ParcelableBase sourceData;

    public DeletionWithCleanup(DataRepository dataRepository, FragmentPeer3 dbCategory, DataTypeSelection sourceData, int i) {
        this.type = i;
        this.context = dataRepository;
        this.dbCategory = dbCategory;
        this.sourceData = sourceData;
    }

    @Override
    public final Object execute(SqlDatabaseSession session, Optional originId) throws UidNotOwnedException, DataStoreException {
        if (type != 0) {
            PermissionSetBuilder builder = new PermissionSetBuilder();
            IdPair idPair = (IdPair) sourceData;
            // Keys of both maps form the permission set, including keys of kinds the loops below
            // skip.
            builder.addAll(idPair.getFirstMap().keySet());
            builder.addAll(idPair.getSecondMap().keySet());
            ImmutableIntSet permissions = builder.build();
            FragmentPeer3 category = (FragmentPeer3) dbCategory;
            RationaleViewHolder holder = (RationaleViewHolder) context;
            Object accessManager = holder.messageView;
            ((HealthDataAccessHandler) accessManager).enforceWriteAccess(session, category, permissions);
            String packageName = category.getName();
            HashSet uids = new HashSet();
            HashSet seriesUids = new HashSet();
            HashSet intervalUids = new HashSet();
            // First-map values are record id strings, each parsed into a uid and filed by its
            // key's kind; the HashSets drop duplicates.
            for (Map.Entry entry : (Set<Map.Entry>) idPair.getFirstMap().entrySet()) {
                if (entry.getKey() instanceof SampleDataType) {
                    for (String recordId : (Collection<String>) entry.getValue()) {
                        uids.add(Converters.parseRecordId(recordId));
                    }
                } else if (entry.getKey() instanceof SeriesDataType) {
                    for (String recordId : (Collection<String>) entry.getValue()) {
                        seriesUids.add(Converters.parseRecordId(recordId));
                    }
                } else if (entry.getKey() instanceof IntervalDataType) {
                    for (String recordId : (Collection<String>) entry.getValue()) {
                        intervalUids.add(Converters.parseRecordId(recordId));
                    }
                }
            }
            // Second-map values are resolved through toPermissionGroups with the package name and
            // the key's numeric data type id, and the returned uids join the same three sets.
            for (Map.Entry entry : (Set<Map.Entry>) idPair.getSecondMap().entrySet()) {
                DataTypeDefinition type = (DataTypeDefinition) entry.getKey();
                int dataTypeId = DataTypeIdMap.getDataTypeId(type);
                if (entry.getKey() instanceof SampleDataType) {
                    uids.addAll(RationaleViewHolder.toPermissionGroups(packageName, dataTypeId, (Collection) entry.getValue()));
                } else if (entry.getKey() instanceof SeriesDataType) {
                    seriesUids.addAll(RationaleViewHolder.toPermissionGroups(packageName, dataTypeId, (Collection) entry.getValue()));
                } else if (entry.getKey() instanceof IntervalDataType) {
                    intervalUids.addAll(RationaleViewHolder.toPermissionGroups(packageName, dataTypeId, (Collection) entry.getValue()));
                }
            }
            // Ownership is checked per table and skipped for an empty set; all checks precede the
            // delete, so if one throws this call deletes nothing.
            if (!uids.isEmpty()) {
                ((HealthDataAccessHandler) accessManager).checkOwnership(session, packageName, "SampleData", uids);
            }
            if (!intervalUids.isEmpty()) {
                ((HealthDataAccessHandler) accessManager).checkOwnership(session, packageName, "IntervalData", intervalUids);
            }
            if (!seriesUids.isEmpty()) {
                ((HealthDataAccessHandler) accessManager).checkOwnership(session, packageName, "SeriesData", seriesUids);
            }
            // Only records of the request's types, whose write access the service checked; a uid of another type names none.
            Converters.deleteByIds(session, (DataNotificationManager) holder.buttonView, packageName, intervalUids, uids, seriesUids, originId,
                    permissions.stream().map(t -> DataTypeIdMap.getDataTypeId((DataTypeDefinition) t)).toList());
            // Logged with the current time only after deleteByIds returns.
            Converters.logDeletionAccess(session, category.getName(), permissions, Instant.now());
            return null;
        } else {
            DataTypeSelection selection = (DataTypeSelection) sourceData;
            // The type list becomes both the checked permission set and, below, the options' data
            // types and the logged set.
            ImmutableIntSet permissions = ImmutableIntSet.copyOf(selection.getDataTypeList());
            FragmentPeer3 category = (FragmentPeer3) dbCategory;
            DataRepository repository = (DataRepository) context;
            ((HealthDataAccessHandler) repository.lifecycle).enforceWriteAccess(session, category, permissions);
            DeletionOptionsBuilder builder = new DeletionOptionsBuilder(null, null);
            DataTypeSelection selection2 = selection;
            builder.setTimeSpec(selection2.timeSpec);
            builder.setDataTypes(ImmutableList.copyOf(selection2.getDataTypeList()));
            builder.setPackageName(category.getName());
            // The caller's origin id passes through unchanged, possibly empty.
            builder.setOriginNodeId(originId);
            DeletionOptions options = builder.build();
            repository.applyZoneOffsetSegments(session, options);
            Converters.logDeletionAccess(session, category.getName(), ImmutableIntSet.copyOf(selection.getDataTypeList()), Instant.now());
            return null;
        }
    }

    public DeletionWithCleanup(RationaleViewHolder holder, IdPair sourceData, FragmentPeer3 dbCategory, int i) {
        this.type = i;
        this.context = holder;
        this.sourceData = sourceData;
        this.dbCategory = dbCategory;
    }
}
