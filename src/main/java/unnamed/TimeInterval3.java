/*
 * Immutable pair of a start and an end instant. Both are required, and equality, hashing and
 * toString use both. No ordering between start and end is checked.
 */
package unnamed;

import java.time.Instant;

final class TimeInterval3
{
    public final Instant startTime;
    public final Instant endTime;
    
    public TimeInterval3(final Instant startTime, final Instant endTime) {
        if (startTime == null) {
            throw new NullPointerException("Null startTime");
        }
        this.startTime = startTime;
        // Start is already assigned here, but the throw below still stops construction when end is
        // null.
        if (endTime != null) {
            this.endTime = endTime;
            return;
        }
        throw new NullPointerException("Null endTime");
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TimeInterval3) {
            final TimeInterval3 timeInterval3 = (TimeInterval3)o;
            if (this.startTime.equals(timeInterval3.startTime) && this.endTime.equals(timeInterval3.endTime)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003, so the start hash is mixed before the end hash is folded in, and
        // swapping start and end usually changes the result.
        return (this.startTime.hashCode() ^ 0xF4243) * 1000003 ^ this.endTime.hashCode();
    }
    
    @Override
    public final String toString() {
        final Instant endTime = this.endTime;
        return "TimeInterval{startTime=" + this.startTime.toString() + ", endTime=" + endTime.toString() + "}";
    }
    
    public TimeInterval3() {
        throw null;
    }
}
