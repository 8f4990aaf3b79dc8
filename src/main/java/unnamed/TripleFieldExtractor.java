/*
 * Reads one Triple int field, picked by the constructor's index, as a ToIntFunction.
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class TripleFieldExtractor implements ToIntFunction {
    private final int index;

    public TripleFieldExtractor(int index) {
        this.index = index;
    }

    @Override
    public final int applyAsInt(Object value) {
        // Index 0 reads second and 1 reads first; any other index, such as 2 or 7, reads third.
        switch (index) {
            case 0:
                return ((Triple) value).second;
            case 1:
                return ((Triple) value).first;
            default:
                return ((Triple) value).third;
        }
    }
}
