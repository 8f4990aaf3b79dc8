// Stand-in for the performance-monitoring library's default configuration values: only the members this app calls.
package unnamed;

/** The library's defaults, used where the app supplies no value. */
public enum DefaultValues {
    INSTANCE
}
