package unnamed;

import java.util.function.ToLongFunction;

/** Sort keys of the data records; kind 1 orders subtype spans by their start time. */
public final class LongKeyExtractor implements ToLongFunction {
    private final int kind;

    public LongKeyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object obj) {
        return ((TimeSpanSource) obj).getStartTime().toEpochMilli();
    }
}
