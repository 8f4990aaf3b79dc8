package unnamed;

import java.util.List;

/**
 * Finishes a combined result: kind 0 freezes the collected values into an ImmutableList; any other
 * kind hands the value on unchanged.
 */
public final class FinalizeFunction implements Mapper {
    private final int kind;

    public FinalizeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object values) {
        return kind == 0 ? ImmutableList.copyOf((List) values) : values;
    }
}
