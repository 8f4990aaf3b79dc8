// Stand-in for the metrics event logger's per-event options: only the members this app calls.
package unnamed;

/** Where an event is logged from: the package, and the log source the setting supplies. */
public final class MigrationOptions {
    public final String packageName;
    public final int logSource;

    public MigrationOptions(String packageName, int logSource) {
        this.packageName = packageName;
        this.logSource = logSource;
    }

    @Override
    public String toString() {
        return "options{package=" + packageName + ", logSource=" + logSource + "}";
    }
}
