package unnamed;

import java.util.Set;

/** The packages that may not ask for health permissions. */
public final class AppDenylist {
    private final Set<String> packageNames;

    public AppDenylist(Set<String> packageNames) {
        this.packageNames = Set.copyOf(packageNames);
    }

    public boolean contains(String packageName) {
        return packageNames.contains(packageName);
    }
}
