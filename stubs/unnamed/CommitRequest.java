// Stand-in for the flags library's commit request: only the members this app calls.
package unnamed;

public final class CommitRequest {
    public final Config config;
    public final CommitOptions options;
    /** When the config being committed was fetched, in epoch milliseconds. */
    public final long commitTime;

    public CommitRequest(Config config, CommitOptions options, long commitTime) {
        this.config = config;
        this.options = options;
        this.commitTime = commitTime;
    }
}
