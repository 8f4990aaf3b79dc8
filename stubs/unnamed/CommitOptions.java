// Stand-in for the flags library's commit options: only the members this app calls.
package unnamed;

public final class CommitOptions {
    public final boolean waitForStorage;

    public CommitOptions(boolean waitForStorage) {
        this.waitForStorage = waitForStorage;
    }
}
