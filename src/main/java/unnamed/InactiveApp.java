/*
 * Immutable pair of a package name and a display name for an app, with value equality over both
 * strings.
 */
package unnamed;

public final class InactiveApp {
    public final String packageName;
    public final String appName;

    public InactiveApp(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InactiveApp) {
            InactiveApp other = (InactiveApp) o;
            if (packageName.equals(other.packageName) && appName.equals(other.appName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a packageName hash p and an appName hash a, the result is (p ^ 1000003) * 1000003 ^
        // a, with int overflow wrapping.
        return (packageName.hashCode() ^ 0xf4243) * 1000003 ^ appName.hashCode();
    }

    @Override
    public final String toString() {
        return "InactiveApp{packageName=" + packageName + ", appName=" + appName + "}";
    }

    public InactiveApp() {
        throw null;
    }
}
