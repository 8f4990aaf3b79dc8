/*
 * Holds one change to health data as a kind name plus the payload fields that kind needs: a
 * sample, interval data, a statistics record or a uid to delete. Instances normally come from
 * DataChangeBuilder, whose build() checks the field matching the kind. getKindCode maps the stored
 * name back to a number, which toString uses to pick the payload to print. Each getter throws
 * UnsupportedOperationException when its field is null and succeeds whenever the field is set,
 * whatever the kind.
 */
package unnamed;

import java.util.Objects;

/**
 * Represents a change to a collection of health data.
 *
 * <p>Create an instance with {@link DataChangeBuilder} or {@link DataChange#forDeleteUid(String)}.
 *
 * <p>Each change has a kind. Depending on the kind, the matching getter can be called:
 *
 * <ul>
 *   <li>If the kind is {@code UPSERT_SERIES_DATA}, {@link #getSeriesData()} will not throw exception.
 *   <li>If the kind is {@code UPSERT_SAMPLE_DATA}, {@link #getSampleData()} will not throw exception.
 *   <li>If the kind is {@code UPSERT_INTERVAL_DATA}, {@link #getIntervalData()} will not throw
 *       exception.
 *   <li>If the kind is {@code DELETE_UID}, {@link #getDeleteUid()} will not throw exception.
 * </ul>
 */
public final class DataChange {
    private final String kind;
    private final Sample sample;
    private final IntervalData intervalData;
    private final StatisticsRecord statisticsRecord;
    private final String deleteUid;

    public DataChange(
            String kind,
            Sample sample,
            IntervalData intervalData,
            StatisticsRecord statisticsRecord,
            String deleteUid) {
        this.kind = kind;
        this.sample = sample;
        this.intervalData = intervalData;
        this.statisticsRecord = statisticsRecord;
        this.deleteUid = deleteUid;
    }

    /**
     * Uses kind code 5, DELETE_UID; a null uid is caught when build() checks deleteUid in its
     * default branch.
     */
    public static DataChange forDeleteUid(String uid) {
        DataChangeBuilder builder = new DataChangeBuilder(5);
        int kind = builder.kind;
        Preconditions2.checkArgument(
                kind == 5,
                "expect %s to set delete uid, but is %s",
                "DELETE_UID",
                ChangeKinds.getKindName(kind));
        builder.deleteUid = uid;
        return builder.build();
    }

    /**
     * The kind value is passed to the builder unchanged; the payload check happens later, in
     * build().
     */
    public static DataChangeBuilder builder(final int kind) {
        Preconditions2.checkState(true, "kind can't be unknown");
        return new DataChangeBuilder(kind);
    }

    /**
     * Used by every getter; the kind is named through getKindCode, so an unrecognized stored name
     * is reported as code 1.
     */
    private String invalidCallMessage() {
        return "Invalid method call for Change of Kind "
                .concat(ChangeKinds.getKindName(getKindCode()));
    }

    public IntervalData getIntervalData() {
        if (intervalData == null) {
            throw new UnsupportedOperationException(invalidCallMessage());
        }

        return intervalData;
    }

    public Sample getSampleData() {
        if (sample == null) {
            throw new UnsupportedOperationException(invalidCallMessage());
        }

        return sample;
    }

    public StatisticsRecord getSeriesData() {
        if (statisticsRecord == null) {
            throw new UnsupportedOperationException(invalidCallMessage());
        }

        return statisticsRecord;
    }

    public String getDeleteUid() {
        if (deleteUid == null) {
            throw new UnsupportedOperationException(invalidCallMessage());
        }

        return deleteUid;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataChange)) {
            return false;
        }
        final DataChange other = (DataChange) o;
        // Compares all five fields with null-tolerant Objects.equals, matching the fields hashed
        // in hashCode, so equal changes hash alike.
        return Objects.equals(kind, other.kind)
                && Objects.equals(sample, other.sample)
                && Objects.equals(intervalData, other.intervalData)
                && Objects.equals(statisticsRecord, other.statisticsRecord)
                && Objects.equals(deleteUid, other.deleteUid);
    }

    /**
     * Precondition: kind must be non-null, because switching on a null string throws
     * NullPointerException, which the catch does not cover. Any other unmatched name reaches the
     * throw, is caught, and yields 1, the same code as KIND_UNKNOWN.
     */
    public int getKindCode() {
        try {
            switch (kind) {
                case "KIND_UNKNOWN":
                    return 1;
                case "UPSERT_SERIES_DATA":
                    return 4;
                case "UPSERT_SAMPLE_DATA":
                    return 2;
                case "UPSERT_INTERVAL_DATA":
                    return 3;
                case "DELETE_UID":
                    return 5;
                default:
                    break;
            }
            // Unrecognized kinds are treated as KIND_UNKNOWN.
            throw new IllegalArgumentException();
        } catch (IllegalArgumentException e) {
            return 1;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, sample, intervalData, statisticsRecord, deleteUid);
    }

    @Override
    public String toString() {
        StringBuilder builder =
                new StringBuilder(String.valueOf(kind)).append(" ");

        // For example, kind "DELETE_UID" with uid "u1" gives code 5 and the text "DELETE_UID u1".
        // Code 1, from KIND_UNKNOWN or an unrecognized name, throws AssertionError, and a kind
        // whose payload is null throws from its getter.
        switch (getKindCode()) {
            case 5:
                builder.append(getDeleteUid());
                break;
            case 2:
                builder.append(getSampleData());
                break;
            case 3:
                builder.append(getIntervalData());
                break;
            case 4:
                builder.append(getSeriesData());
                break;
            default:
                throw new AssertionError();
        }

        return builder.toString();
    }
}
