// Stand-in for the metrics library's recorded app exit: only the members this app calls.
package unnamed;

public final class AppExitRecord {
    public final String processName;
    public final long timestamp;

    public AppExitRecord(String processName, long timestamp) {
        this.processName = processName;
        this.timestamp = timestamp;
    }
}
