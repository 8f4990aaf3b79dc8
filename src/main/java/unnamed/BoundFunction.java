package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * An async step bound to one object; the kind picks the step. Kind 17, bound to the
 * {@link PermissionManager}: given the permission state of every app (package-name keys),
 * removes the permissions of all those apps ("remove access for all apps"); the future ends when
 * every app is done.
 */
public final class BoundFunction implements AsyncFunction {
    private final Object target;

    public BoundFunction(Object target, int kind) {
        if (kind != 17) {
            throw new IllegalArgumentException("Unknown bound function kind " + kind);
        }
        this.target = target;
    }

    @Override
    public FutureResult apply(Object permissionState) {
        PermissionManager permissionManager = (PermissionManager) target;
        Set<String> packageNames = new LinkedHashSet<>();
        for (Object record : ((KeyedResults) permissionState).keySet()) {
            // The state is keyed by package name; a record key stands for its package.
            packageNames.add(record instanceof ApplicationInfoRecord
                    ? ((ApplicationInfoRecord) record).packageName : (String) record);
        }
        List<FutureResult> removals = new ArrayList<>();
        for (String packageName : packageNames) {
            removals.add(permissionManager.clearPermissions(packageName));
        }
        return Futures.allAsList(removals);
    }
}
