// Stand-in for a Play services API client as its connection manager sees it: only the members this app calls.
package unnamed;

public interface ApiClient {
    /** Drops the connection to the service; {@code reason} is logged. */
    void disconnect(String reason);

    // Spelling some callers use.
    default void info(String reason) { disconnect(reason); }
}
