package unnamed;

import java.util.function.Predicate;

/** Tests over requested permission groups; the kind picks the test. */
public final class AccessRequestFilter implements Predicate {
    private final int kind;

    public AccessRequestFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        PermissionGroup group = (PermissionGroup) item;
        switch (kind) {
            case 2:
                // Read access to a data type: what the additional permissions (history and
                // background read) extend, so only then does the request go on to ask for them.
                return group.accessType == DataAccessMode.READ && !RestrictedTypes.isRestricted(group.groupType);
            default:
                throw new IllegalStateException("No access request test of kind " + kind);
        }
    }
}
