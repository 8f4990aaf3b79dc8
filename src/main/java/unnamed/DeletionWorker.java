/*
 * Deletes health data inside a session without access checks, ownership checks or logging. Type 0
 * deletes by the selection's time interval and data types through the repository; any other type
 * deletes listed record ids through Converters.deleteByIds.
 */
package unnamed;

import java.util.Optional;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DeletionWorker implements IntervalOperation {
    /**
     * Zero expects a DataRepository and DataTypeSelection, any other value a RationaleViewHolder
     * and IdPair; mismatches throw ClassCastException.
     */
    private final int type;
    public final Object context;
    public final ParcelableBase sourceData;

    public DeletionWorker(Object obj, ParcelableBase parcelableBase, int i) {
        this.type = i;
        this.context = obj;
        this.sourceData = parcelableBase;
    }

    @Override
    public final Object execute(SqlDatabaseSession session, Optional originId) throws DataStoreException {
        if (type != 0) {
            Set sampleUids = new HashSet<>();
            Set seriesUids = new HashSet<>();
            Set intervalUids = new HashSet<>();
            IdPair idPair = (IdPair) sourceData;
            // Only the first map is read; keys of other kinds are skipped and duplicate ids
            // collapse in the sets.
            for (Map.Entry entry : (Set<Map.Entry>) idPair.getFirstMap().entrySet()) {
                if (entry.getKey() instanceof SampleDataType) {
                    for (String recordId : (Collection<String>) entry.getValue()) {
                        sampleUids.add(Converters.parseRecordId(recordId));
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
            // Passes null as the package name and the three uid sets in interval, sample, series
            // order.
            Converters.deleteByIds(session, (DataNotificationManager) ((RationaleViewHolder) context).buttonView, null, intervalUids, sampleUids, seriesUids, originId);
            return null;
        } else {
            DeletionOptionsBuilder builder = new DeletionOptionsBuilder(null, null);
            DataTypeSelection selection = (DataTypeSelection) sourceData;
            builder.setTimeSpec(selection.timeSpec);
            builder.setDataTypes(ImmutableList.copyOf(selection.getDataTypeList()));
            // No package name is set, so the options carry only time, types and origin.
            builder.setOriginNodeId(originId);
            DeletionOptions options = builder.build();
            DataRepository repository = (DataRepository) context;
            repository.applyZoneOffsetSegments(session, options);
            return null;
        }
    }
}
