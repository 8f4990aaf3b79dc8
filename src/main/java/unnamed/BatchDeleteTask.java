package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Deletes the rows each of its reports selects, in order, inside one database task (the
 * cleanup worker's old-row delete over SampleData, IntervalData and SeriesData), logging each as
 * deleted in the change log first.
 */
public final class BatchDeleteTask implements DatabaseTask {
    private final int kind;
    private final ReportBuilder[] reports;

    public BatchDeleteTask(ReportBuilder first, ReportBuilder second, ReportBuilder third, int kind) {
        this.kind = kind;
        this.reports = new ReportBuilder[] {first, second, third};
    }

    @Override
    public void run(SqlDatabaseSession session) {
        for (ReportBuilder report : reports) {
            DataTypeTitleHolder delete = report.build();
            // The records (and a deleted session's stages) go into the change log as deleted
            // first, so a client syncing through getChanges drops them too.
            SqlDatabaseSession query = new SqlDatabaseSession();
            query.appendString("SELECT uid, data_type_id, row_id FROM " + delete.divider + " WHERE " + delete.subtitleText);
            for (String arg : (String[]) delete.titleText) {
                query.addString(arg);
            }
            ImmListBuilder deleted = new ImmListBuilder();
            List<Long> rowIds = new ArrayList<>();
            try (Cursor cursor = session.queryCursor(query.build())) {
                while (cursor.moveToNext()) {
                    deleted.add(new DeletedRow(Converters.bytesToUuid(cursor.getBlob(0)), cursor.getInt(1), Optional.empty()));
                    rowIds.add(cursor.getLong(2));
                }
            }
            if ("IntervalData".equals(delete.divider)) {
                deleted.addAll(Converters.loadRowsByIds(session, rowIds, Optional.empty()));
            }
            Converters.removeStaleRows(session, deleted.build());
            session.deleteRows(delete);
        }
    }
}
