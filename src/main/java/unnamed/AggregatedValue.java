package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * The values of one aggregate of a data type: long values keyed by RangedField and double values
 * keyed by LabeledRange. In a parcel the longs are field 1 and the doubles field 2, each a Bundle
 * keyed by field name, and the type name is field 3.
 */
public final class AggregatedValue extends ParcelableBase {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(0);

    public final ImmutableMap longValues;
    public final ImmutableMap doubleValues;
    public final DataTypeDefinition dataType;

    public AggregatedValue(ImmutableMap longValues, ImmutableMap doubleValues, DataTypeDefinition dataType) {
        longValues.getClass();
        doubleValues.getClass();
        dataType.getClass();
        this.longValues = longValues;
        this.doubleValues = doubleValues;
        this.dataType = dataType;
    }

    /** Throws IllegalArgumentException when the field has no value. */
    public final Double getDouble(LabeledRange field) {
        return HealthDataUtils.getDouble(doubleValues, field);
    }

    /** Throws IllegalArgumentException when the field has no value. */
    public final Long getLong(RangedField field) {
        return HealthDataUtils.getLong(longValues, field);
    }

    /** For a type whose single required field is a LabeledRange: that field's value. */
    public final Double getDoubleValue() {
        FieldValueStore.getSingleRequiredField(dataType, LabeledRange.class);
        return HealthDataUtils.getSingleDouble(doubleValues);
    }

    /** For a type whose single required field is a RangedField: that field's value. */
    public final Long getLongValue() {
        FieldValueStore.getSingleRequiredField(dataType, RangedField.class);
        return HealthDataUtils.getSingleLong(longValues);
    }

    // Spellings some callers use.
    public final Double getDouble() { return getDoubleValue(); }
    public final Long getLong() { return getLongValue(); }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AggregatedValue)) {
            return false;
        }
        AggregatedValue other = (AggregatedValue) o;
        return longValues.equals(other.longValues) && doubleValues.equals(other.doubleValues)
                && dataType.equals(other.dataType);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(longValues, doubleValues, dataType);
    }

    @Override
    public final String toString() {
        return "AggregatedValue{dataType=" + dataType.getName() + ", longValues=" + longValues
                + ", doubleValues=" + doubleValues + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBundle(parcel, 1, HealthDataUtils.toLongBundle(longValues));
        ParcelWriter.writeBundle(parcel, 2, HealthDataUtils.toDoubleBundle(doubleValues));
        ParcelWriter.writeString(parcel, 3, dataType.getName());
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
