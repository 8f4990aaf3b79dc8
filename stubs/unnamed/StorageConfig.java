// Stand-in for the performance-monitoring library's storage configuration: only the members this app calls.
package unnamed;

/** Storage monitoring settings; the app always takes the defaults (no options). */
public final class StorageConfig {
    public final Object options;

    public StorageConfig(Object options) {
        this.options = options;
    }
}
