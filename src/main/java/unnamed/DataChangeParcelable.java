/*
 * Wraps a single StatisticsRecord so it can cross an Android Parcel, written as field 1. Equality
 * and hashing depend on that record alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Parcelable wrapper for a {@link StatisticsRecord}. */
public final class DataChangeParcelable extends ParcelableBase {
    public final StatisticsRecord statisticsRecord;
    // Spelling some callers use (the same record).
    public final StatisticsRecord data;

    public DataChangeParcelable(StatisticsRecord statisticsRecord) {
        this.statisticsRecord = statisticsRecord;
        this.data = statisticsRecord;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataChangeParcelable)) {
            return false;
        }
        final DataChangeParcelable other = (DataChangeParcelable) o;
        return Objects.equals(statisticsRecord, other.statisticsRecord);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(statisticsRecord);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishHeader needs the value beginHeader returned, and every field write must sit
        // between the two calls.
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeParcelable(dest, 1, statisticsRecord, flags);
        ParcelWriter.finishHeader(dest, start);
    }

    /**
     * CREATOR is the static field that Android's Parcelable contract reads to rebuild instances
     * from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(14);
}
