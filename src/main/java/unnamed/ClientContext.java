package unnamed;

/**
 * A dependency the storage factories request from the graph before building their store. The
 * stores keep nothing of it (the app's optimizer dropped its uses), so it has no members.
 */
public final class ClientContext {
}
