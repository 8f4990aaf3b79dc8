// Stand-in for the performance-monitoring library's experiment flag: only the members this app calls.
package unnamed;

/** One experiment flag: the system property it is read from and the value used when unset. */
public final class FlagStore {
    /** The property that switches reading experiment flags from system properties on. */
    public static final FlagHolder ENABLED_FLAG = new FlagHolder("debug.social.tiktok.experiments");

    public final String key;
    public final String defaultValue;

    public FlagStore(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
