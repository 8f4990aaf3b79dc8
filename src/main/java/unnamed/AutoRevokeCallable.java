package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds the items of the additional permissions screen once its loads are done: a header with
 * the app's name and package, then one item per additional permission the app may ask for, each
 * marked granted when the app holds it. The history item carries the limit of the app's historic
 * access.
 */
public final class AutoRevokeCallable implements Callable {
    private final DataEntryDetailViewPeer peer;
    private final FutureResult grantedGroups;
    private final FutureResult declaredGroups;
    private final FutureResult appName;
    private final String packageName;
    private final FutureResult deletion;
    private final FutureResult historicLimit;

    /** The int only picks this kind of callable; there is one kind. */
    public AutoRevokeCallable(DataEntryDetailViewPeer peer, FutureResult grantedGroups, FutureResult declaredGroups,
            FutureResult appName, String packageName, FutureResult deletion, FutureResult historicLimit, int kind) {
        this.peer = peer;
        this.grantedGroups = grantedGroups;
        this.declaredGroups = declaredGroups;
        this.appName = appName;
        this.packageName = packageName;
        this.deletion = deletion;
        this.historicLimit = historicLimit;
    }

    @Override
    public final Object call() throws Exception {
        ImmutableList granted = (ImmutableList) Futures.getDone(grantedGroups);
        ImmutableIntSet available = DataEntryDetailViewPeer.filterVisibleItems((ImmutableIntSet) Futures.getDone(declaredGroups));
        String name = (String) Futures.getDone(appName);
        // A failed deletion fails the load too.
        Futures.getDone(deletion);
        Instant limit = granted.isEmpty() ? null : (Instant) Futures.getDone(historicLimit);

        ProtoBuilder builder = PermissionAccessInfoMessage.DEFAULT_INSTANCE.newBuilder();
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        PermissionAccessInfoMessage info = (PermissionAccessInfoMessage) builder.instance;
        info.presenceBits |= 2;
        info.appName = name;
        info.presenceBits |= 1;
        info.packageName = packageName;
        PermissionAccessInfoMessage appInfo = (PermissionAccessInfoMessage) builder.build();

        List items = new ArrayList();
        Iterator iterator = available.iterator();
        while (iterator.hasNext()) {
            PermissionGroup group = (PermissionGroup) iterator.next();
            boolean isGranted = granted.contains(group);
            peer.addDetailItem(items, group, isGranted, true,
                    isGranted ? AccessLevel.ALLOWED_ALWAYS : AccessLevel.ASK_ALWAYS, limit);
        }
        ImmutableList itemList = ImmutableList.copyOf(items);
        ImmListBuilder result = new ImmListBuilder();
        result.add(new AdditionalPermissionsHeaderItem(appInfo, itemList));
        result.addAll(itemList);
        return result.build();
    }
}
