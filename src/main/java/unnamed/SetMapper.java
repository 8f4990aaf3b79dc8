package unnamed;

import java.util.Set;

/**
 * Small predicates the optimizer merged into one class; the kind picks the predicate. Kind 0 asks
 * whether the element is in the set it was built with (NotificationPermissionLoader keeps the
 * requested data type ids that other apps changed).
 */
public final class SetMapper implements Transformer {
    private final Set set;
    private final int kind;

    public SetMapper(Set set, int kind) {
        this.set = set;
        this.kind = kind;
    }

    @Override
    public Object apply(Object element) {
        switch (kind) {
            case 0:
                return set.contains(element);
            default:
                throw new IllegalStateException("No predicate of kind " + kind);
        }
    }
}
