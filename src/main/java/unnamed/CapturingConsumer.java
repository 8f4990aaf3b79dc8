package unnamed;

import java.time.Instant;
import java.util.List;
import java.util.function.Consumer;

/**
 * Steps of IntervalData and its builder that need two values: kinds 0 and 1 append a field's
 * "name = value, " to the record's description; kind 4 checks that every span of a subtype list
 * lies within the record's start and end.
 */
public final class CapturingConsumer implements Consumer {
    private final Object first;
    private final Object second;
    private final int kind;

    public CapturingConsumer(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        if (kind == 4) {
            Instant start = (Instant) first;
            Instant end = (Instant) second;
            for (Object element : (List) obj) {
                TimeSpanSource span = (TimeSpanSource) element;
                Preconditions2.checkArgument(
                        !span.getStartTime().isBefore(start) && !span.getEndTime().isAfter(end),
                        "Subtype %s must lie within the record's time range %s - %s", span, start, end);
            }
            return;
        }
        ((StringBuilder) second).append(((IntervalData) first).describeField((ParameterDescriptor) obj));
    }
}
