/*
 * Bundles three read-only lists of data sets (sample, interval and series) into one value.
 * Equality and hashing cover all three lists, and toString prints each list as its own bracketed
 * section.
 */
package unnamed;

import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class DataSetGroup {
    public final List sampleDataSets;
    public final List intervalDataSets;
    public final List seriesDataSets;

    /**
     * Each list is wrapped, not copied, so later changes to a passed list show through, and a null
     * argument throws NullPointerException.
     */
    public DataSetGroup(List list, List list1, List list2) {
        sampleDataSets = Collections.unmodifiableList(list);
        intervalDataSets = Collections.unmodifiableList(list1);
        seriesDataSets = Collections.unmodifiableList(list2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataSetGroup)) {
            return false;
        }
        DataSetGroup other = (DataSetGroup) o;
        return Objects.equals(sampleDataSets, other.sampleDataSets) && Objects.equals(intervalDataSets, other.intervalDataSets) && Objects.equals(seriesDataSets, other.seriesDataSets);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(sampleDataSets, intervalDataSets, seriesDataSets);
    }

    @Override
    public final String toString() {
        Class clazz = getClass();
        StringBuilder builder = new StringBuilder(clazz.getSimpleName());
        builder.append("\nSampleDataSets: [");
        // Interval and series elements go through kinds 1 and 0 of DispatchingConsumer, which cast
        // them to IntervalSummary and SeriesRecord and append each followed by ", ", so those
        // sections end with a trailing separator before the bracket.
        sampleDataSets.stream().forEach(new ToStringAppender(builder, 20));
        builder.append("]\nIntervalDataSets: [");
        intervalDataSets.stream().forEach(new DispatchingConsumer(builder, 1));
        builder.append("]\nSeriesDataSets: [");
        this.seriesDataSets.stream().forEach(new DispatchingConsumer(builder, 0));
        return builder.append("]").toString();
    }
}
