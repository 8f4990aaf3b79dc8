/*
 * Value object pairing a SampleDataType with an integer range, a label, a list of subtype values
 * and an int, all read through the SubtypeInfo getters. It is filled only from a BucketBuilder,
 * whose fields the constructor reads once. equals and hashCode cover the same six fields, so
 * buckets built from matching builders compare and hash alike.
 */
package unnamed;

import java.util.Objects;

import java.util.List;

public final class Bucket implements SubtypeInfo {

    public final SampleDataType dataType;
    private final int startIndex;
    private final int endIndex;
    private final String label;
    private final List values;
    private final int count;

    @Override
    public final DataTypeDefinition getType() {
        return dataType;
    }

    @Override
    public final List getSubtypes() {
        return values;
    }

    @Override
    public final int getMinValue() {
        return startIndex;
    }

    @Override
    public final int getMaxValue() {
        return endIndex;
    }

    @Override
    public final String getName() {
        return label;
    }

    @Override
    public final int getCode() {
        // getCode reports the count field; the class has no separate code field.
        return count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bucket)) {
            return false;
        }
        Bucket other = (Bucket) obj;
        return (startIndex == other.startIndex
                && this.endIndex == other.endIndex
                && this.count == other.count
                && Objects.equals(dataType, other.dataType)
                && Objects.equals(label, other.label)
                && Objects.equals(values, other.values));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[] {
                dataType,
                Integer.valueOf(startIndex),
                Integer.valueOf(endIndex),
                label,
                values,
                Integer.valueOf(count)});
    }

    /**
     * Casts the builder's data type to SampleDataType, so a builder holding another kind throws
     * ClassCastException; the values are stored through ImmutableList.copyOf.
     */
    public Bucket(BucketBuilder builder) {
        dataType = (SampleDataType) builder.dataType;
        startIndex = builder.startIndex;
        endIndex = builder.endIndex;
        label = builder.label;
        values = ImmutableList.copyOf(builder.values);
        count = builder.count;
    }
}
