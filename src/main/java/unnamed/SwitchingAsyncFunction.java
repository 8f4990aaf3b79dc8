package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Kind 5: builds the rows of the permission request screen once the app's permission state
 * (declared permissions, in the {@link PermissionStateManager}) and its label (the future in
 * argument) have loaded: the header with the "allow all" switch, then the requested read
 * permissions and the requested write permissions, each under its section row. A permission's
 * switch is on unless the user turned it off (the manager's denied set).
 */
public final class SwitchingAsyncFunction implements FutureCallable {
    private final PermissionStateManager controller;
    private final Object argument;
    private final String packageName;
    private final int kind;

    public SwitchingAsyncFunction(PermissionStateManager controller, Object argument, String packageName, int kind) {
        this.controller = controller;
        this.argument = argument;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public FutureResult call() throws Exception {
        if (kind != 5) {
            throw new IllegalStateException("No step of kind " + kind);
        }
        String label = (String) Futures.getDone((Future) argument);
        ProtoBuilder builder = PermissionAccessInfoMessage.DEFAULT_INSTANCE.newBuilder();
        builder.copyOnWrite();
        PermissionAccessInfoMessage info = (PermissionAccessInfoMessage) builder.instance;
        info.packageName = packageName;
        info.appName = label;
        info.presenceBits |= 1 | 2;
        PermissionAccessInfoMessage appInfo = (PermissionAccessInfoMessage) builder.build();

        ImmutableIntSet declared = controller.declaredPermissionsCache;
        if (declared == null) {
            // The permission state failed to load (this runs once both inputs are done): fail.
            throw new IllegalStateException("The permission state of " + packageName + " did not load");
        }
        List<PermissionGroup> requested = new ArrayList<>();
        for (Object group : PermissionStateManager.filterGrantedReadDataTypes(declared)) {
            requested.add((PermissionGroup) group);
        }
        requested.sort(Comparator.comparing(new MappingFunction3(11)));
        controller.permissionStateFetched = true;

        boolean allChecked = true;
        List<Object> reads = new ArrayList<>();
        List<Object> writes = new ArrayList<>();
        for (PermissionGroup group : requested) {
            boolean checked = !controller.deniedPermissions.contains(group);
            allChecked &= checked;
            (group.accessType == DataAccessMode.WRITE ? writes : reads).add(new PermissionItem2(group, checked));
        }
        ImmListBuilder rows = new ImmListBuilder();
        rows.add(new HeaderItem3(appInfo, !requested.isEmpty() && allChecked));
        if (!reads.isEmpty()) {
            rows.add(new ReadAccessTypeItem(appInfo));
            rows.addAll(reads);
        }
        if (!writes.isEmpty()) {
            rows.add(new WriteAccessTypeItem(appInfo));
            rows.addAll(writes);
        }
        return Futures.immediateFuture(rows.build());
    }
}
