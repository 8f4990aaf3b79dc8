// Stand-in for the performance-monitoring library's flag reader: only the members this app calls.
package unnamed;

/** Reads flag values from system properties. */
public final class FlagReader {
    private FlagReader() {
    }

    /** The system property {@code key}, or {@code defaultValue} when it is unset or unreadable. */
    public static String read(String key, String defaultValue) {
        try {
            String value = android.os.SystemProperties.get(key);
            return value == null || value.isEmpty() ? defaultValue : value;
        } catch (RuntimeException | LinkageError e) {
            return defaultValue;
        }
    }
}
