/*
 * RowCursor over a SampleCursor when kind is nonzero, or a SeriesCursor when it is 0. Each read
 * pairs the row's data with a RowRef naming its table and row id.
 */
package unnamed;

public final class RowSource implements RowCursor {

    private final int kind;
    final Object source;

    public RowSource(Object cursor, int classId) {
        this.kind = classId;
        this.source = cursor;
    }

    @Override
    public final WithRowRef readNext() throws RowReadException {
        Sample sample;
        long rowId;
        RowRef rowRef;

        // Any nonzero kind is treated as sample data; the source object must match, or the cast
        // throws ClassCastException.
        if (kind != 0) {
            SampleCursor cursor = (SampleCursor) source;
            sample = cursor.toSampleData();
            rowId = cursor.getRowId();
            rowRef = new RowRef("SampleData", rowId);

            return new WithRowRef(sample, rowRef);
        } else {
            SeriesCursor cursor = (SeriesCursor) source;
            StatisticsRecord record = cursor.toSeriesData();
            rowId = cursor.getRowId();
            rowRef = new RowRef("SeriesData", rowId);

            return new WithRowRef(record, rowRef);
        }
    }

    @Override
    public final boolean hasMore() {
        if (kind != 0) {
            SampleCursor cursor = (SampleCursor) source;
            // Moves the cursor forward, so each call consumes a row; this is why RowIterator calls
            // it once per row.
            return cursor.moveToNext();
        }

        SeriesCursor cursor = (SeriesCursor) source;
        return cursor.moveToNext();
    }

}
