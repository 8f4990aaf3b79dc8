// Stand-in for the performance-monitoring library's network configuration: only the members this app calls.
package unnamed;

/** Network monitoring settings; the app always takes the defaults (no options). */
public final class NetworkConfig {
    public final Object options;

    public NetworkConfig(Object options) {
        this.options = options;
    }
}
