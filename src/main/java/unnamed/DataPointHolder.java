/*
 * Wraps a single IntervalData so holders compare and hash by that value alone: two holders are
 * equal exactly when their data points are equal, a null point included.
 */
package unnamed;

import java.util.Objects;

public final class DataPointHolder {
    public final IntervalData dataPoint;

    public DataPointHolder(IntervalData dataPoint) {
        this.dataPoint = dataPoint;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DataPointHolder) {
            DataPointHolder other = (DataPointHolder) o;
            return Objects.equals(dataPoint, other.dataPoint);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(dataPoint);
    }
}
