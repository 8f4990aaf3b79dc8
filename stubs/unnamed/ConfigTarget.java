// Stand-in for the flags library's registration of one configuration package: only the member this app reads.
package unnamed;

public final class ConfigTarget {
    /** The configuration package whose snapshots are committed. */
    public final String packageName;

    public ConfigTarget(String packageName) {
        this.packageName = Checks.checkNotNull(packageName);
    }
}
