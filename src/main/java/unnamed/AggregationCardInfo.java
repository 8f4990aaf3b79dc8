package unnamed;

import java.time.Instant;

/**
 * Value type compared on all four fields. Every field must be non-null, because equals and
 * hashCode dereference each one without a check.
 */
public final class AggregationCardInfo {

    public final HealthDataType healthPermissionType;
    public final DataTypeTotalStrings3 dataTypeTotalStrings;
    public final Instant startDate;
    public final Instant endDate;

    public AggregationCardInfo(HealthDataType healthPermissionType, DataTypeTotalStrings3 dataTypeTotalStrings,
                  Instant startDate, Instant endDate) {
        this.healthPermissionType = healthPermissionType;
        this.dataTypeTotalStrings = dataTypeTotalStrings;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    // Returns true if the given object is an AggregationCardInfo whose fields all equal this object's fields.
    public final boolean equals(Object o) {
        // Checks if the given object is the same as this one.
        if (o == this) {
            return true;
        }
        // Checks if the given object is an instance of the AggregationCardInfo class.
        if (o instanceof AggregationCardInfo) {
            AggregationCardInfo that = (AggregationCardInfo) o;
            // Checks if all the fields of the AggregationCardInfo instance are equal to this one's fields.
            return this.healthPermissionType.equals(that.healthPermissionType)
                    && this.dataTypeTotalStrings.equals(that.dataTypeTotalStrings)
                    && this.startDate.equals(that.startDate)
                    && this.endDate.equals(that.endDate);
        }
        // Returns false if the given object is not an instance of AggregationCardInfo class.
        return false;
    }

    @Override
    // Combines the hash codes of the fields by multiplying and XORing.
    public final int hashCode() {
        // Seeded with 1, then multiplied by 1000003 before each field's hash is XORed in; int
        // overflow wraps. Field order matters, so swapping startDate and endDate generally gives a
        // different hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= healthPermissionType.hashCode();
        h$ *= 1000003;
        h$ ^= dataTypeTotalStrings.hashCode();
        h$ *= 1000003;
        h$ ^= startDate.hashCode();
        h$ *= 1000003;
        h$ ^= endDate.hashCode();
        return h$;
    }

    @Override
    // Returns a string representation of the AggregationCardInfo object.
    public final String toString() {
        return "AggregationCardInfo{"
                + "healthPermissionType=" + healthPermissionType + ", "
                + "dataTypeTotalStrings=" + dataTypeTotalStrings + ", "
                + "startDate=" + startDate + ", "
                + "endDate=" + endDate
                + "}";
    }

    /**
     * Always throws NullPointerException through throw null.
     */
    public AggregationCardInfo() {
        throw null;
    }

}
