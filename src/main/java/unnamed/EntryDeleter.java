package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Deletes single records (the entry details screen's delete action), in one transaction: each
 * record is removed from the table of its data type's kind, with a change log entry, and the apps
 * registered for data notifications are told, as after the other deletions.
 */
public final class EntryDeleter {
    private final AsyncDatabase database;
    private final DataNotificationManager notifications;

    public EntryDeleter(AsyncDatabase database, DataNotificationManager notifications) {
        this.database = database;
        this.notifications = notifications;
    }

    public FluentFuture delete(DeleteEntriesRequest request) {
        Set intervalUids = new HashSet();
        Set sampleUids = new HashSet();
        Set seriesUids = new HashSet();
        for (Object e : request.ids.getFirstMap().entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            Object type = entry.getKey();
            Set target = type instanceof SampleDataType ? sampleUids
                    : type instanceof SeriesDataType ? seriesUids
                    : type instanceof IntervalDataType ? intervalUids
                    : null;
            if (target == null) {
                throw new IllegalArgumentException("Not supported data type: " + type);
            }
            for (Object recordId : (Collection) entry.getValue()) {
                target.add(Converters.parseRecordId((String) recordId));
            }
        }
        return database.writeRecords(session -> Converters.deleteByIds(
                session, notifications, null, intervalUids, sampleUids, seriesUids, Optional.empty()));
    }
}
