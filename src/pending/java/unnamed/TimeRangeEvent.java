/*
 * Immutable value wrapping the chosen range as an int; equals accepts any RangeEvent with the same
 * value.
 */
package unnamed;

final class TimeRangeEvent extends RangeEvent {
    private final int chosenRange;

    public TimeRangeEvent(int i) {
        this.chosenRange = i;
    }

    @Override
    public final int chosenRange() {
        return this.chosenRange;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RangeEvent) {
            return this.chosenRange == ((RangeEvent) obj).chosenRange();
        }
        return false;
    }

    public final int hashCode() {
        int i = this.chosenRange;
        // Any exception from DateFormatter.checkRange surfaces from hashCode before a hash is
        // returned.
        DateFormatter.checkRange(i);
        return i ^ 1000003;
    }

    public final String toString() {
        return DateFormatter.wrapWith(DateFormatter.rangeName(this.chosenRange), "TimeRangeEvent{chosenRange=", "}");
    }
}
