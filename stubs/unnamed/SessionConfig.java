// Stand-in for the performance-monitoring library's session configuration: only the members this app calls.
package unnamed;

/** Session monitoring settings; the app always takes the defaults (no options). */
public final class SessionConfig {
    public final Object options;

    public SessionConfig(Object options) {
        this.options = options;
    }
}
