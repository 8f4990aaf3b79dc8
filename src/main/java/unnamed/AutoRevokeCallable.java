package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Builds the rows of one app's additional access screen once its loads are done: one row per
 * additional permission the app declares (past data, background read, exercise routes), each
 * marked granted when the app holds it. The rows can be switched only while the app holds a read
 * permission of data (they widen what it reads). The past-data row carries the start of the app's
 * historic access, where one is stored.
 */
public final class AutoRevokeCallable implements Callable {
    private final DataEntryDetailViewPeer peer;
    private final FutureResult grantedGroups;
    private final FutureResult declaredGroups;
    private final FutureResult appName;
    private final String packageName;
    /** The app's exercise-routes access level (ask, always, never). */
    private final FutureResult routesAccess;
    private final FutureResult historicLimit;

    /** The int only picks this kind of callable; there is one kind. */
    public AutoRevokeCallable(DataEntryDetailViewPeer peer, FutureResult grantedGroups, FutureResult declaredGroups,
            FutureResult appName, String packageName, FutureResult routesAccess, FutureResult historicLimit, int kind) {
        this.peer = peer;
        this.grantedGroups = grantedGroups;
        this.declaredGroups = declaredGroups;
        this.appName = appName;
        this.packageName = packageName;
        this.routesAccess = routesAccess;
        this.historicLimit = historicLimit;
    }

    @Override
    public final Object call() throws Exception {
        ImmutableList granted = (ImmutableList) Futures.getDone(grantedGroups);
        ImmutableIntSet available = DataEntryDetailViewPeer.filterVisibleItems((ImmutableIntSet) Futures.getDone(declaredGroups));
        AccessLevel routes = (AccessLevel) Futures.getDone(routesAccess);
        Instant limit;
        try {
            limit = (Instant) Futures.getDone(historicLimit);
        } catch (ExecutionException e) {
            // No historic access stored for the app.
            limit = null;
        }
        boolean enabled = granted.stream().anyMatch(new PermissionFilter(16));
        List items = new ArrayList();
        Iterator iterator = available.iterator();
        while (iterator.hasNext()) {
            PermissionGroup group = (PermissionGroup) iterator.next();
            peer.addDetailItem(items, group, granted.contains(group), enabled, routes, limit);
        }
        return new AdditionalPermissionItems(ImmutableList.copyOf(items), enabled);
    }
}
