package unnamed;

import java.util.Objects;

/** One app of a stored priority list: the package whose data is preferred in that order. */
public final class PackageEntry {
    public final String packageName;

    public PackageEntry(String packageName) {
        this.packageName = Objects.requireNonNull(packageName, "packageName");
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof PackageEntry && packageName.equals(((PackageEntry) o).packageName));
    }

    @Override
    public int hashCode() {
        return packageName.hashCode();
    }

    @Override
    public String toString() {
        return "PackageEntry{packageName=" + packageName + "}";
    }
}
