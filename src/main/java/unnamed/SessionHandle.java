package unnamed;

/**
 * A dependency the change-set factory requests from the graph before building the reader. The
 * reader keeps nothing of it (the app's optimizer dropped its uses), so it has no members.
 */
public final class SessionHandle {
}
