/*
 * Holds four lists of aggregate records as an immutable value that can be compared, hashed,
 * printed and written to a Parcel. The constructor, equals, hashCode and the parcel all use the
 * same field order: cumulative, statistical, counts, durations.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class StatisticsBundle extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(11);
    public final List cumulative;
    public final List statistical;
    public final List counts;
    public final List durations;

    /**
     * Each list is wrapped as an unmodifiable view. A null list makes Collections.unmodifiableList
     * throw.
     */
    public StatisticsBundle(List cumulative, List statistical, List counts, List durations) {
        this.cumulative = Collections.unmodifiableList(cumulative);
        this.statistical = Collections.unmodifiableList(statistical);
        this.counts = Collections.unmodifiableList(counts);
        this.durations = Collections.unmodifiableList(durations);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatisticsBundle)) {
            return false;
        }
        StatisticsBundle other = (StatisticsBundle) obj;
        return Objects.equals(cumulative, other.cumulative) && Objects.equals(statistical, other.statistical) && Objects.equals(counts, other.counts) && Objects.equals(durations, other.durations);
    }

    public final int hashCode() {
        return Objects.hash(cumulative, statistical, counts, durations);
    }

    /**
     * Prints the class's simple name, then one line per list in the form "Label: [a, b, ]". Every
     * element is followed by ", ", including the last one, and an empty list prints "[]". Example:
     * two cumulative items x and y give "CumulativeData: [x, y, ]".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("\n");
        sb.append("CumulativeData");
        sb.append(": ");
        sb.append("[");
        // Each loop casts its elements to the type named in it. An element of another type throws
        // ClassCastException here rather than in the constructor.
        for (CumulativeAggregate obj : (List<CumulativeAggregate>) cumulative) {
            sb.append(obj);
            sb.append(", ");
        }
        sb.append("]");
        sb.append("\n");
        sb.append("StatisticalData");
        sb.append(": ");
        sb.append("[");
        for (Statistical obj2 : (List<Statistical>) statistical) {
            sb.append(obj2);
            sb.append(", ");
        }
        sb.append("]");
        sb.append("\n");
        sb.append("CountData");
        sb.append(": ");
        sb.append("[");
        for (CountAggregate obj3 : (List<CountAggregate>) counts) {
            sb.append(obj3);
            sb.append(", ");
        }
        sb.append("]");
        sb.append("\n");
        sb.append("DurationData");
        sb.append(": ");
        sb.append("[");
        for (SessionRecord obj4 : (List<SessionRecord>) durations) {
            sb.append(obj4);
            sb.append(", ");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Field ids 1 to 4 follow the field order.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        List list = cumulative;
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeList(parcel, 1, list);
        ParcelWriter.writeList(parcel, 2, statistical);
        ParcelWriter.writeList(parcel, 3, counts);
        ParcelWriter.writeList(parcel, 4, durations);
        ParcelWriter.endHeader(parcel, header);
    }
}
