// Stand-in for the options of a record upload: only the members this app calls.
package unnamed;

public final class RecordOptions {
    public final String logSource;

    public RecordOptions(String logSource) {
        this.logSource = logSource;
    }
}
