/*
 * Holds a summary bucket for an interval data type, created by SubtypeDataBuilder.build(). The
 * constructor renames the builder's values as it reads them: startIndex becomes minValue, endIndex
 * maxValue, label name and count code, while the values are put into an ImmutableList. equals and
 * hashCode cover all six fields, so two buckets are equal only when their type, bounds, name, code
 * and subtypes all match.
 */
package unnamed;

import java.util.Objects;

import java.util.List;

public final class SubtypeData implements SubtypeInfo {
    public final IntervalDataType type;
    private final int minValue;
    private final int maxValue;
    private final String name;
    private final List subtypes;
    private final int code;

    public SubtypeData(SubtypeDataBuilder subtypeDataBuilder) {
        this.type = (IntervalDataType) subtypeDataBuilder.dataType;
        this.minValue = subtypeDataBuilder.startIndex;
        this.maxValue = subtypeDataBuilder.endIndex;
        this.name = subtypeDataBuilder.label;
        // ImmutableList.copyOf decouples the stored list from the builder's values list.
        this.subtypes = ImmutableList.copyOf(subtypeDataBuilder.values);
        this.code = subtypeDataBuilder.count;
    }

    @Override // unnamed.SubtypeInfo
    public final int getCode() {
        return this.code;
    }

    @Override // unnamed.SubtypeInfo
    public final int getMaxValue() {
        return this.maxValue;
    }

    @Override // unnamed.SubtypeInfo
    public final int getMinValue() {
        return this.minValue;
    }

    @Override // unnamed.SubtypeInfo
    public final String getName() {
        return this.name;
    }

    @Override // unnamed.SubtypeContainer
    public final List getSubtypes() {
        return this.subtypes;
    }

    /**
     * The int fields are compared with == first, and the object fields after them with
     * Objects.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof SubtypeData)
                && this.minValue == ((SubtypeData) obj).minValue
                && this.maxValue == ((SubtypeData) obj).maxValue
                && this.code == ((SubtypeData) obj).code
                && Objects.equals(this.type, ((SubtypeData) obj).type)
                && Objects.equals(this.name, ((SubtypeData) obj).name)
                && Objects.equals(this.subtypes, ((SubtypeData) obj).subtypes);
    }

    @Override // unnamed.SubtypeInfo
    public final DataTypeDefinition getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                this.type,
                Integer.valueOf(this.minValue),
                Integer.valueOf(this.maxValue),
                this.name,
                this.subtypes,
                Integer.valueOf(this.code));
    }
}
