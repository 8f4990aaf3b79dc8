package unnamed;

import java.util.function.Predicate;

/** Field filters of the data records; kind 0 keeps the subtype (list) fields. */
public final class FieldFilter implements Predicate {
    private final int kind;

    public FieldFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object field) {
        return field instanceof NamedField2;
    }
}
