/*
 * An immutable pair of non-null start and end instants. Its equality holds against any TimeRange2
 * with equal start and end, not only against this class.
 */
package unnamed;

import java.time.Instant;

/**
 * Value class holding a start and an end {@link Instant}.
 */
public final class NavigationChangedEvent extends TimeRange2 {
    private final Instant start;
    private final Instant end;

    /**
     * Null checks run on start first, so when both are null the message is "Null start".
     */
    public NavigationChangedEvent(Instant start, Instant end) {
        if (start == null) {
            throw new NullPointerException("Null start");
        } else {
            this.start = start;
            if (end == null) {
                throw new NullPointerException("Null end");
            } else {
                this.end = end;
            }
        }
    }

    @Override
    public final Instant getEnd() {
        return this.end;
    }

    @Override
    public final Instant getStart() {
        return this.start;
    }

    /**
     * Compares through getStart and getEnd of any TimeRange2, so an instance can equal one of
     * another subclass.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TimeRange2) {
            TimeRange2 other = (TimeRange2) obj;
            if (this.start.equals(other.getStart()) && this.end.equals(other.getEnd())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the start hash with 1000003 before the XOR with the end hash. As a result,
        // swapping start and end generally gives a different hash.
        return ((this.start.hashCode() ^ 1000003) * 1000003) ^ this.end.hashCode();
    }

    @Override
    public final String toString() {
        Instant start = this.start;
        Instant end = this.end;
        return "NavigationChangedEvent{start=" + start.toString() + ", end=" + end.toString() + "}";
    }
}
