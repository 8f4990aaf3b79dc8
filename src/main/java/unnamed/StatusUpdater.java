package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * Kind 2: the first step of {@link PermissionManager#updatePermissionStatus}: once the app's
 * application info id has loaded (a null id throws), sets the denied bit (4) of the group's row
 * when {@code denied}, and clears it otherwise, keeping the row's other bits; the grant or revoke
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
        long applicationId = (Long) appState;
        Integer key = group.groupType.code;
        Futures.getUnchecked(manager.database.writeRecords(session -> {
            long bits = (Long) Converters.readPermissionBits(session, applicationId, List.of(key)).getOrDefault(key, 0L);
            bits = denied ? bits | 4L : bits & ~4L;
            Converters.writePermissionGroups(session, List.of(new PermissionGroupRecord(applicationId, key, bits)));
        }));
        return null;
    }
}
