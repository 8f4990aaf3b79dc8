// Stand-in for Guava's Preconditions (and Strings.isNullOrEmpty): only the members this app calls.
package unnamed;

/**
 * Precondition checks that throw NullPointerException, IllegalArgumentException or
 * IllegalStateException when they fail, as Guava's Preconditions do.
 */
public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /** Fails with {@code template}, each {@code %s} replaced by the next of {@code args}. */
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * A null template or a null args array throws NullPointerException here, unlike Guava, whose
     * lenient formatting prints them as text.
     */
    private static String format(String template, Object... args) {
        StringBuilder text = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; i++) {
            text.append(template, start, at).append(args[i]);
            start = at + 2;
        }
        text.append(template.substring(start));
        if (i < args.length) {
            text.append(" [").append(args[i++]);
            while (i < args.length) {
                text.append(", ").append(args[i++]);
            }
            text.append(']');
        }
        return text.toString();
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
