/*
 * Holds four read-only lists of data sets, compares, hashes and prints them, and writes them to an
 * Android Parcel as numbered fields. Three extra fields alias three of the lists, so the object
 * holds only four distinct lists. Equality, hashing, printing and parceling use only the four
 * primary fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class ParcelableDataSets extends ParcelableBase {
    /**
     * Android rebuilds instances through this static CREATOR; kind 12 selects the creator's
     * branch.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);
    public final List cumulativeDataSets;
    public final List statisticalData;
    public final List countData;
    public final List durationData;
    // Spellings some callers use: the count (delta), statistical and duration data sets.
    public final List deltaDataSets;
    public final List statisticalDataSets;
    public final List durationDataSets;

    /**
     * Lists are wrapped rather than copied, so later edits to a passed list show through, and a
     * null argument throws NullPointerException; each alias gets the very same wrapper as its
     * primary field.
     */
    public ParcelableDataSets(List list, List list1, List list2, List list3) {
        cumulativeDataSets = Collections.unmodifiableList(list);
        statisticalData = Collections.unmodifiableList(list1);
        countData = Collections.unmodifiableList(list2);
        durationData = Collections.unmodifiableList(list3);
        deltaDataSets = countData;
        statisticalDataSets = statisticalData;
        durationDataSets = durationData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParcelableDataSets)) {
            return false;
        }
        // Comparing the aliases would add nothing, since each points at a list already compared
        // here.
        ParcelableDataSets other = (ParcelableDataSets) o;
        return Objects.equals(cumulativeDataSets, other.cumulativeDataSets) && Objects.equals(statisticalData, other.statisticalData) && Objects.equals(countData, other.countData)
                && Objects.equals(durationData, other.durationData);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(cumulativeDataSets, statisticalData, countData, durationData);
    }

    /**
     * Each list is cast to its element type while iterating, so an element of another type throws
     * ClassCastException; every element is followed by ", ", including the last.
     */
    @Override
    public final String toString() {
        Class clazz = getClass();
        StringBuilder builder = new StringBuilder(clazz.getSimpleName());
        builder.append("\nCumulativeDataSets: [");
        for (SeriesSession seriesSession : (List<SeriesSession>) cumulativeDataSets) {
            builder.append(seriesSession);
            builder.append(", ");
        }
        builder.append("]\nStatisticalData: [");
        for (StatisticalDataSet statisticalDataSet : (List<StatisticalDataSet>) statisticalData) {
            builder.append(statisticalDataSet);
            builder.append(", ");
        }
        builder.append("]\nCountData: [");
        for (IntervalSeries intervalSeries : (List<IntervalSeries>) this.countData) {
            builder.append(intervalSeries);
            builder.append(", ");
        }
        builder.append("]\nDurationData: [");
        for (SessionSeries sessionSeries : (List<SessionSeries>) durationData) {
            builder.append(sessionSeries);
            builder.append(", ");
        }
        return builder.append("]").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List cumulative = this.cumulativeDataSets;
        // The four lists go out as fields 1 to 4 between startHeader and finishHeader; the aliases
        // are not written because they hold the same lists.
        int header = ParcelWriter.startHeader(parcel);
        ParcelWriter.writeList(parcel, 1, cumulative);
        ParcelWriter.writeList(parcel, 2, statisticalData);
        ParcelWriter.writeList(parcel, 3, countData);
        ParcelWriter.writeList(parcel, 4, durationData);
        ParcelWriter.finishHeader(parcel, header);
    }
}
