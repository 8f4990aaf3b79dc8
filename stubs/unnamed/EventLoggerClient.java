// Stand-in for the event-logging library's logger client: only the members this app calls.
package unnamed;

/** A logger client; a deidentified one logs without any identity, so it takes no experiment tokens. */
public class EventLoggerClient {
    private final boolean deidentified;

    public EventLoggerClient(boolean deidentified) {
        this.deidentified = deidentified;
    }

    public boolean isDeidentified() {
        return deidentified;
    }
}
