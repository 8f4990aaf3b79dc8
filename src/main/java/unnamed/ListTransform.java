package unnamed;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Steps over the list of a data screen's per-type results. The kind picks the step:
 * 1: keeps the values of the present Optionals (types without data give none), in order;
 * 2: the list as an immutable list.
 */
public final class ListTransform implements Function {
    private final int kind;

    public ListTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        List list = (List) input;
        switch (kind) {
            case 1: {
                ImmListBuilder present = new ImmListBuilder();
                for (Object item : list) {
                    Optional value = (Optional) item;
                    if (value.isPresent()) {
                        present.add(value.get());
                    }
                }
                return present.build();
            }
            case 2:
                return ImmutableList.copyOf(list);
            default:
                throw new IllegalStateException("Unknown step " + kind);
        }
    }
}
