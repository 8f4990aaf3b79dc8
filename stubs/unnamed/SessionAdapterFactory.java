// Stand-in for a peer-framework dependency that every fragment peer is given and keeps; no peer calls anything on it.
package unnamed;

public final class SessionAdapterFactory {
    public SessionAdapterFactory() {}
}
