package unnamed;

import java.util.Objects;

/**
 * Kind 2: the check step of {@link PermissionManager#updatePermissionStatus}: the app's permission
 * state must have loaded (a null state throws) before the group's access is written; the write
 * step that follows takes no input, so this passes none on.
 */
public final class StatusUpdater implements Mapper {
    public final PermissionManager manager;
    public final PermissionGroup group;
    public final boolean denied;
    private final int kind;

    public StatusUpdater(PermissionManager manager, PermissionGroup group, boolean denied, int kind) {
        this.manager = manager;
        this.group = group;
        this.denied = denied;
        this.kind = kind;
    }

    @Override
    public Object apply(Object appState) {
        Objects.requireNonNull(appState, "no permission state loaded for the app");
        return null;
    }
}
