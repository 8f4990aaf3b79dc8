/*
 * Holds a summary over a time interval: its type, start and end as instants and as local
 * date-times, a label, and a list of entries. The constructor reads all of these from an
 * IntervalSummaryBuilder, and the entries are exposed through getSegments in an unmodifiable list.
 * equals and hashCode compare every field, while toString prints the interval and entries but
 * leaves out the label.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Objects;

import java.util.List;

public final class IntervalSummary implements HasSegments {
    private final Instant endTime;
    private final LocalDateTime endLocalTime;
    public final List entries;
    public final String label;
    private final Instant startTime;
    private final LocalDateTime startLocalTime;
    public final IntervalDataType type;

    public IntervalSummary(IntervalSummaryBuilder intervalSummaryBuilder) {
        this.type = (IntervalDataType) intervalSummaryBuilder.dataType;
        TimeInterval timeInterval = intervalSummaryBuilder.interval;
        this.startTime = timeInterval.startTime;
        this.endTime = timeInterval.endTime;
        this.startLocalTime = timeInterval.startLocalDateTime;
        this.endLocalTime = timeInterval.endLocalDateTime;
        this.label = intervalSummaryBuilder.label;
        // Wraps the builder's built segment list in an unmodifiable view, so callers cannot change
        // it through getSegments.
        this.entries =
                Collections.unmodifiableList(intervalSummaryBuilder.segments.build());
    }

    @Override
    public final List getSegments() {
        return this.entries;
    }

    /**
     * Compares all seven fields with Objects.equals, so fields that are null on both sides count
     * as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof IntervalSummary)
                && Objects.equals(this.startTime, ((IntervalSummary) obj).startTime)
                && Objects.equals(this.endTime, ((IntervalSummary) obj).endTime)
                && Objects.equals(this.type, ((IntervalSummary) obj).type)
                && Objects.equals(this.startLocalTime, ((IntervalSummary) obj).startLocalTime)
                && Objects.equals(this.endLocalTime, ((IntervalSummary) obj).endLocalTime)
                && Objects.equals(this.label, ((IntervalSummary) obj).label)
                && Objects.equals(this.entries, ((IntervalSummary) obj).entries);
    }

    @Override
    public final int hashCode() {
        LocalDateTime localDateTime = this.startLocalTime;
        return Objects.hash(
                this.type,
                this.startTime,
                this.endTime,
                localDateTime,
                this.endLocalTime,
                this.label,
                this.entries);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append(" ");
        Object start = this.startTime;
        sb.append(start == null ? this.startLocalTime : start);
        sb.append(" - ");
        Object end = this.endTime;
        sb.append(end == null ? this.endLocalTime : end);
        sb.append(" [");
        // Each entry is appended through a ForEachConsumer bound to the StringBuilder.
        this.entries.stream().forEach(new ForEachConsumer(sb, 9));
        sb.append("]");
        return sb.toString();
    }
}
