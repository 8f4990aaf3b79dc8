/*
 * Reads an epoch-millisecond value from an object, with kind fixed at construction choosing how: 0
 * unboxes a Long, 1 takes the end time of a TimeSpanSource, and any other value reads
 * TimedEntry.epochMillis.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class EpochMillisExtractor implements ToLongFunction
{
    private final int kind;
    
    public EpochMillisExtractor(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final long applyAsLong(final Object o) {
        switch (this.kind) {
            default: {
                return ((TimedEntry)o).epochMillis;
            }
            case 1: {
                return ((TimeSpanSource)o).getEndTime().toEpochMilli();
            }
            case 0: {
                return (Long)o;
            }
        }
    }
}
