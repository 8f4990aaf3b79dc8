// Stand-in for the performance-monitoring library's upload configuration: only the members this app calls.
package unnamed;

/** Upload settings; the app always takes the defaults (no options). */
public final class UploadConfig {
    public final Object options;

    public UploadConfig(Object options) {
        this.options = options;
    }
}
