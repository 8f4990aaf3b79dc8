package unnamed;

import java.util.function.Function;

/**
 * The time a record cursor orders its records by; {@code kind} picks the record class:
 * 12 a {@link PointRecord} (its time), 18 an {@link IntervalRecord} (its start time).
 */
public final class SortKeyFunction implements Function {
    private final int kind;

    public SortKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object record) {
        switch (kind) {
            case 12:
                return ((PointRecord) record).getTime();
            case 18:
                return ((IntervalRecord) record).getStartTime();
            default:
                throw new IllegalStateException("No sort key of kind " + kind);
        }
    }
}
