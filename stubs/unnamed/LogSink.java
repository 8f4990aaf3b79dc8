// Stand-in for the logging library's event sink: only the member this app calls.
package unnamed;

public interface LogSink {
    /** Sends {@code event}; the future completes once the sink has taken it. */
    FutureResult send(LoggedEvent event);
}
