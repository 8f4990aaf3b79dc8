/*
 * Turns the results of several futures into one ordered immutable list. The list holds a header,
 * then a read section and a write section each led by a marker value, then a marker 6, an actions
 * item and a rationale item. It reads the requested groups, the granted set, the app name and a
 * connected flag, and reads a time frame only when groups exist. One app-info message is built and
 * shared by the header, actions and rationale items.
 */
package unnamed;

import java.time.Instant;
import java.util.Comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class PermissionItemsCallable implements Callable {
    public final FutureResult permissionGroupsProvider;
    public final FutureResult grantedGroupsProvider;
    public final FutureResult appNameProvider;
    public final FutureResult connectedProvider;
    public final String packageName;
    public final FutureResult timeFrameProvider;

    public PermissionItemsCallable(FutureResult futureResult, FutureResult futureResult2, FutureResult futureResult3, FutureResult futureResult4, String str, FutureResult futureResult5) {
        this.permissionGroupsProvider = futureResult;
        this.grantedGroupsProvider = futureResult2;
        this.appNameProvider = futureResult3;
        this.connectedProvider = futureResult4;
        this.packageName = str;
        this.timeFrameProvider = futureResult5;
    }

    @Override
    public final Object call() throws Exception {
        ImmutableList permissionGroups = (ImmutableList) Futures.getDone(this.permissionGroupsProvider);
        ImmutableIntSet grantedGroups = (ImmutableIntSet) Futures.getDone(this.grantedGroupsProvider);
        // Both filtered sets come from the same granted set. Visible items decide the
        // additional-access type and the actions flag, while enabled items decide which rows
        // appear at all.
        ImmutableIntSet filterVisibleItems = DataEntryDetailViewPeer.filterVisibleItems(grantedGroups);
        ImmutableIntSet filterEnabledItems = DataEntryDetailViewPeer.filterEnabledItems(grantedGroups);
        String str = (String) Futures.getDone(this.appNameProvider);
        // Boolean.TRUE.equals turns a null result into false, and an app with no requested groups
        // never counts as connected.
        boolean connected = Boolean.TRUE.equals(Futures.getDone(this.connectedProvider)) && !permissionGroups.isEmpty();
        ProtoBuilder p = PermissionAccessInfoMessage.DEFAULT_INSTANCE.newBuilder();
        if (!p.instance.isMutable()) {
            p.copyOnWrite();
        }
        PermissionAccessInfoMessage permissionAccessInfoMessage = (PermissionAccessInfoMessage) p.instance;
        // getClass throws NullPointerException on a null name before the name reaches the message.
        // Each setter first copies the message if the builder's instance is not mutable.
        str.getClass();
        permissionAccessInfoMessage.presenceBits |= 2;
        permissionAccessInfoMessage.appName = str;
        if (!p.instance.isMutable()) {
            p.copyOnWrite();
        }
        String str2 = this.packageName;
        PermissionAccessInfoMessage permissionAccessInfoMessage2 = (PermissionAccessInfoMessage) p.instance;
        str2.getClass();
        permissionAccessInfoMessage2.presenceBits |= 1;
        permissionAccessInfoMessage2.packageName = str2;
        boolean contains = filterVisibleItems.contains(new AccessRequest(HealthDataType.HEALTH_DATA_HISTORY, DataAccessMode.READ));
        boolean contains2 = filterVisibleItems.contains(new AccessRequest(HealthDataType.HEALTH_DATA_IN_BACKGROUND, DataAccessMode.READ));
        int i;
        // History plus background gives 3, history alone 4, background alone 5 and neither 2. The
        // stored value is this minus 2, so history alone is stored as 2 and neither as 0.
        if (contains && contains2) {
            i = 3;
        } else if (contains) {
            i = 4;
        } else if (contains2) {
            i = 5;
        } else {
            i = 2;
        }
        if (!p.instance.isMutable()) {
            p.copyOnWrite();
        }
        PermissionAccessInfoMessage permissionAccessInfoMessage3 = (PermissionAccessInfoMessage) p.instance;
        permissionAccessInfoMessage3.additionalAccessType = i - 2;
        permissionAccessInfoMessage3.presenceBits |= 4;
        PermissionAccessInfoMessage permissionAccessInfoMessage4 = (PermissionAccessInfoMessage) p.build();
        // True when the app requests any group. Every item row takes it as its connected flag, and
        // the variable is reused below for the actions flag.
        boolean z = false;
        if (true != permissionGroups.isEmpty()) {
            z = true;
        }
        // True when every enabled group is also a permission group. An empty enabled set also
        // yields false: an app that requests none (uninstalled since) has nothing to allow.
        boolean z2 = !filterEnabledItems.isEmpty();
        int size = permissionGroups.size();
        ImmutableIntSet groupSet = ImmutableIntSet.copyOf(permissionGroups);
        Iterator iterator = filterEnabledItems.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (!groupSet.contains((PermissionGroup) iterator.next())) {
                z2 = false;
                break;
            }
        }
        List arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Set set = new HashSet(filterEnabledItems);
        // Walks the requested groups in order and emits a granted row for each that is also
        // enabled, removing it from the set. Rows go to the read list for access-type ordinal 1
        // and to the write list for ordinal 2; any other ordinal is dropped.
        for (int index = 0; index < size; index++) {
            PermissionGroup permissionGroup = (PermissionGroup) permissionGroups.get(index);
            if (set.contains(permissionGroup)) {
                PermissionItem permissionItem = new PermissionItem(permissionGroup, true, z);
                int ordinal = permissionGroup.accessType.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        arrayList2.add(permissionItem);
                    }
                } else {
                    arrayList.add(permissionItem);
                }
                set.remove(permissionGroup);
            }
        }
        // What remains is enabled but not requested, and becomes non-granted rows in the same
        // lists. Example: requested [A read, B write] with enabled {A, C read} gives read rows A
        // granted and C not granted, and no write rows, since B is not enabled.
        Iterator it2 = set.iterator();
        while (it2.hasNext()) {
            PermissionGroup permissionGroup2 = (PermissionGroup) it2.next();
            PermissionItem permissionItem2 = new PermissionItem(permissionGroup2, false, z);
            int ordinal2 = permissionGroup2.accessType.ordinal();
            if (ordinal2 != 1) {
                if (ordinal2 == 2) {
                    arrayList2.add(permissionItem2);
                }
            } else {
                arrayList.add(permissionItem2);
            }
        }
        Collections.sort(arrayList, Comparator.comparing(new MappingFunction3(8)));
        Collections.sort(arrayList2, Comparator.comparing(new MappingFunction3(9)));
        ImmutableMapBuilder mapBuilder = new ImmutableMapBuilder();
        mapBuilder.put(DataAccessMode.READ, arrayList);
        mapBuilder.put(DataAccessMode.WRITE, arrayList2);
        ImmutableMap itemsByMode = mapBuilder.build();
        ImmListBuilder listBuilder = new ImmListBuilder();
        listBuilder.add(new HeaderItem2(permissionAccessInfoMessage4, z2));
        List list = (List) itemsByMode.get(DataAccessMode.READ);
        List list2 = (List) itemsByMode.get(DataAccessMode.WRITE);
        // Each section is emitted only when it is non-empty, preceded by its marker 1 or 2. Both
        // get results are non-null because both keys were put.
        if (list != null && !list.isEmpty()) {
            listBuilder.add(1);
            listBuilder.addAll(list);
        }
        if (list2 != null && !list2.isEmpty()) {
            listBuilder.add(2);
            listBuilder.addAll(list2);
        }
        listBuilder.add(6);
        int size2 = permissionGroups.size();
        // The actions item's last flag is set only when some visible item exists and the read list
        // has rows.
        if (!filterVisibleItems.isEmpty() && !list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        listBuilder.add(new ActionsItem(permissionAccessInfoMessage4, connected, size2, z));
        // With no requested groups, the rationale uses the epoch and false, and the time-frame
        // provider is never read.
        if (permissionGroups.isEmpty()) {
            listBuilder.add(new RationaleItem(Instant.EPOCH, false, permissionAccessInfoMessage4));
        } else {
            Instant instant = (Instant) Futures.getDone(this.timeFrameProvider);
            listBuilder.add(new RationaleItem(instant, true, permissionAccessInfoMessage4));
        }
        return listBuilder.build();
    }
}
