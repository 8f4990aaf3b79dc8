// Stand-in for the flags library's config defaults: only the members this app calls.
package unnamed;

public final class ConfigDefaults {
    /** Flags of a newly made config entry: none. */
    public static int flags = 0;

    private ConfigDefaults() {
    }
}
