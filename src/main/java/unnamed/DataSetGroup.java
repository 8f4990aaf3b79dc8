package unnamed;

import j$.util.Collection$_EL;
import j$.util.DesugarCollections;
import j$.util.Objects;

import java.util.List;

public final class DataSetGroup {
    public final List sampleDataSets;
    public final List intervalDataSets;
    public final List seriesDataSets;

    public DataSetGroup(List list, List list1, List list2) {
        // The lists are wrapped as unmodifiable views, so callers cannot change them through this
        // object.
        sampleDataSets = DesugarCollections.unmodifiableList(list);
        intervalDataSets = DesugarCollections.unmodifiableList(list1);
        seriesDataSets = DesugarCollections.unmodifiableList(list2);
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
        // Equality is element-wise and order-sensitive on all three lists.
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
        // Elements are written with a trailing ", ", e.g. "DataSetGroup\nSampleDataSets: [a, b,
        // ]...".
        builder.append("\nSampleDataSets: [");
        Collection$_EL.stream(sampleDataSets).forEach(new ToStringAppender(builder, 20));
        builder.append("]\nIntervalDataSets: [");
        Collection$_EL.stream(intervalDataSets).forEach(new DispatchingConsumer(builder, 1));
        builder.append("]\nSeriesDataSets: [");
        Collection$_EL.stream(this.seriesDataSets).forEach(new DispatchingConsumer(builder, 0));
        return builder.append("]").toString();
    }
}
