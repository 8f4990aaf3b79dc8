/*
 * Turns four finished futures into the entries for the additional-permissions header: the header
 * item first, then the individual rows when there are several. Restricted groups from the loaded
 * set that the first future's list lacks are sorted and cached on the shared
 * PermissionStateManager. On the first run they are all marked denied, and each row's checked
 * state comes from that denied set.
 */
package unnamed;

import java.time.Instant;
import java.util.Comparator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;

public final class HeaderItemsCallable implements Callable {

    public final PermissionStateManager controller;
    public final FutureResult excludedPermissions;
    public final FutureResult allPermissions;
    public final String packageName;
    public final FutureResult historicLimitDate;
    public final FutureResult appLabel;

    public HeaderItemsCallable(
            PermissionStateManager controller,
            FutureResult excludedPermissions,
            FutureResult allPermissions,
            FutureResult historicLimitDate,
            FutureResult appLabel,
            String packageName) {
        this.controller = controller;
        this.excludedPermissions = excludedPermissions;
        this.allPermissions = allPermissions;
        this.historicLimitDate = historicLimitDate;
        this.appLabel = appLabel;
        this.packageName = packageName;
    }

    @Override
    public final Object call() throws Exception {
        // getDone needs finished futures; AppPermissionsLoader runs this only after
        // whenAllSucceed, so none of these reads blocks or sees a failure.
        ImmutableList excludedPermissions = (ImmutableList) Futures.getDone(this.excludedPermissions);
        ImmutableIntSet annotatedPermissions = (ImmutableIntSet) Futures.getDone(this.allPermissions);
        Instant instant = (Instant) Futures.getDone(historicLimitDate);
        int d = ImmutableList.INIT_FLAG;
        ImmListBuilder additionalPermissionsHeaderItem = new ImmListBuilder();
        ArrayList<PermissionGroup> additionalPermissions = new ArrayList<>();
        // Copying into a HashSet drops duplicates but leaves the order undefined, which the sort
        // below repairs.
        for (PermissionGroup annotatedPermission : new HashSet<PermissionGroup>(annotatedPermissions)) {
            // Keeps restricted groups that are not in excludedPermissions, but exercise routes (no row asks for them).
            if (RestrictedTypes.isRestricted(annotatedPermission.groupType) && annotatedPermission.groupType != HealthDataType.EXERCISE_ROUTES &&
                    !excludedPermissions.contains(annotatedPermission))
                additionalPermissions.add(annotatedPermission);
        }

        // Sorting by the key from MappingFunction3 gives the rows an order that does not depend on
        // the set's iteration.
        additionalPermissions.sort(Comparator.comparing(new MappingFunction3(11)));
        controller.declaredAdditionalPermissionsCache = ImmutableList.copyOf(additionalPermissions);

        // Only the first run seeds the denied set with every declared additional permission, so
        // each such row starts unchecked; later runs keep whatever the set holds by then.
        if (!controller.additionalPermissionStateFetched) {
            if (controller.declaredAdditionalPermissionsCache != null) {
                controller.deniedAdditionalPermissions.clear();
                controller.deniedAdditionalPermissions.addAll(controller.declaredAdditionalPermissionsCache);

            }
            controller.additionalPermissionStateFetched = true;
        }

        ArrayList permissionItems = new ArrayList<>();
        for (PermissionGroup additionalPermission : additionalPermissions) {
            // A row is made only for a type whose flag is on.
            if (controller.isAdditionalFlowEnabled && additionalPermission.groupType == HealthDataType.HEALTH_DATA_HISTORY) {
                boolean isChecked = !controller.deniedAdditionalPermissions.contains(additionalPermission);
                permissionItems.add(new HistoryReadPermissionItem2(additionalPermission, isChecked, instant));
            } else if (controller.isBackgroundReadEnabled && additionalPermission.groupType == HealthDataType.HEALTH_DATA_IN_BACKGROUND) {
                boolean isChecked = !controller.deniedAdditionalPermissions.contains(additionalPermission);
                permissionItems.add(new BackgroundReadPermissionItem2(additionalPermission, isChecked));
            }
        }
        FutureResult s = appLabel;
        ProtoBuilder builder = PermissionAccessInfoMessage.DEFAULT_INSTANCE.newBuilder();
        String label = (String) Futures.getDone(s);
        // copyOnWrite runs before a write whenever the builder's message is not mutable, so the
        // writes go to a copy rather than to the default instance.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        GeneratedMessageLite message = builder.instance;
        PermissionAccessInfoMessage permissionAccessInfoMessage = (PermissionAccessInfoMessage) message;
        // getClass() acts as a null check: a null label throws NullPointerException before the
        // field is set.
        label.getClass();
        // Bit 2 records that appName is set; bit 1 below does the same for packageName.
        permissionAccessInfoMessage.presenceBits = 2 | permissionAccessInfoMessage.presenceBits;
        permissionAccessInfoMessage.appName = label;
        if (!message.isMutable()) {
            builder.copyOnWrite();
        }
        String str2 = packageName;
        PermissionAccessInfoMessage permissionAccessInfoMessage2 = (PermissionAccessInfoMessage) builder.instance;
        str2.getClass();
        permissionAccessInfoMessage2.presenceBits = 1 | permissionAccessInfoMessage2.presenceBits;
        permissionAccessInfoMessage2.packageName = str2;
        PermissionAccessInfoMessage packageAccessInfo = (PermissionAccessInfoMessage) builder.build();
        ImmutableList permissionItemList = ImmutableList.copyOf(permissionItems);
        additionalPermissionsHeaderItem.add(new AdditionalPermissionsHeaderItem(
                packageAccessInfo,
                permissionItemList));
        // With a single row only the header is returned, since that row already sits in the
        // header's list; for example, three rows yield a list of four items, one row a list of
        // one.
        if (permissionItems.size() > 1) {
            additionalPermissionsHeaderItem.addAll(permissionItems);
        }
        return additionalPermissionsHeaderItem.build();
    }
}
