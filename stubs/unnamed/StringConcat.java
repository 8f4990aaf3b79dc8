// Stand-in for the outlined string-building helpers the code shrinker made: only the members this app calls.
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    /** {@code prefix + text + suffix}. */
    public static String surround(String text, String prefix, String suffix) {
        return prefix + text + suffix;
    }

    // Spelling some callers use.
    public static String concat(String text, String prefix, String suffix) { return surround(text, prefix, suffix); }

    /** {@code prefix + value}, e.g. ("kill_secs", 2) read as "kill_secs2". */
    public static String join(Object value, String prefix) {
        return prefix + value;
    }

    /** {@code prefix + separator + value}, e.g. a tag, " : " and a message. */
    public static String join(String value, String prefix, String separator) {
        return prefix + separator + value;
    }
}
