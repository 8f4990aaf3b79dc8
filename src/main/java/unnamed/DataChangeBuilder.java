/*
 * Collects a kind code and payload fields. build() checks that the payload the kind needs is set,
 * then gives DataChange the kind's name from ChangeKinds.
 */
package unnamed;

public final class DataChangeBuilder {
    public final int kind;
    public String deleteUid;
    public StatisticsRecord statisticsRecord;
    public Sample sample;
    public IntervalData intervalData;

    public DataChangeBuilder(final int kind) {
        this.kind = kind;
    }

    /**
     * Builds a {@link DataChange}.
     *
     * <p>The field matching the kind must be set.
     */
    public DataChange build() {
        // Kinds 2, 3 and 4 need the sample, the interval data and the statistics record
        // respectively; every other kind, including 1 and 5, needs deleteUid.
        switch (kind) {
            case 2:
                Preconditions2.checkArgument(sample != null, "sample data must be set");
                break;
            case 3:
                Preconditions2.checkArgument(intervalData != null, "interval data must be set");
                break;
            case 4:
                Preconditions2.checkArgument(statisticsRecord != null, "series data must be set");
                break;
            default:
                Preconditions2.checkArgument(deleteUid != null, "deleteUid must be set");
                break;
        }

        return new DataChange(
                ChangeKinds.getKindName(kind), sample, intervalData, statisticsRecord, deleteUid);
    }
}
