/*
 * Immutable value naming an app by package and display name together with its kind of access. Its
 * equality, hash and text are built from all three fields.
 */
package unnamed;

/** An app in a list of apps with access to some data, and the kind of access it has. */
public final class AppAccessEntry {
    public final String packageName;
    public final String appName;
    public final DataAccessMode accessMode;

    public AppAccessEntry(String packageName, String appName, DataAccessMode accessMode) {
        // The three checks make every field non-null, so equals and hashCode can call methods on
        // each field directly.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        if (appName == null) {
            throw new NullPointerException("Null appName");
        }
        if (accessMode == null) {
            throw new NullPointerException("Null accessMode");
        }
        this.packageName = packageName;
        this.appName = appName;
        this.accessMode = accessMode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AppAccessEntry)) {
            return false;
        }
        AppAccessEntry other = (AppAccessEntry) o;
        // Entries match only when all three fields match, so one package with two access modes
        // gives two distinct entries.
        return packageName.equals(other.packageName) && appName.equals(other.appName)
                && accessMode.equals(other.accessMode);
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in by XOR and then multiplied by 1000003, in the order the
        // fields are declared.
        return ((packageName.hashCode() ^ 1000003) * 1000003 ^ appName.hashCode()) * 1000003 ^ accessMode.hashCode();
    }

    @Override
    public String toString() {
        return "AppAccessEntry{packageName=" + packageName + ", appName=" + appName + ", accessMode=" + accessMode + "}";
    }
}
