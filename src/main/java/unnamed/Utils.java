package unnamed;

import java.util.Collection;

/**
 * Static helpers the optimizer gathered into one class (Kotlin runtime helpers among them); each
 * caller uses its own few.
 */
public final class Utils {
    private Utils() {}

    /** The check a component's constructor makes: the framework creates it on the main thread. */
    public static void check() {
        Preconditions2.ensureMainThread();
    }

    /**
     * Closes {@code resource} after a block that used it: a failure of the close is added to
     * {@code cause} (the block's failure) when there is one, and thrown otherwise.
     */
    public static void closeWithSuppressed(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            if (cause != null) {
                cause.addSuppressed(closeFailure);
            } else {
                throw Utils.<RuntimeException>rethrow(closeFailure);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The size of {@code elements} when it is a collection, else a default capacity of 10. */
    public static int sizeOf(Iterable<?> elements) {
        return elements instanceof Collection<?> c ? c.size() : 10;
    }

    // Spelling some callers use: the capacity for a list of {@code elements}.
    public static int toList(Iterable<?> elements) { return sizeOf(elements); }

    /** Whether {@code text} is empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text.isBlank();
    }

    public static boolean contains(CharSequence text, CharSequence part) {
        return text.toString().contains(part);
    }
}
