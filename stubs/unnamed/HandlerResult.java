// Stand-in for the peer framework's event-handler result.
package unnamed;

public enum HandlerResult {
    /** A handler took the event: it goes no further. */
    DONE,
    /** No handler took the event: it goes on to the next host up. */
    DEFAULT
}
