// Stand-in for the emoji library's processor access: only the members this app calls.
package unnamed;

public final class TextProcessors {
    private TextProcessors() {
    }

    /**
     * The emoji processor. None is installed in this app, so asking for it is an error, as in the
     * library when it was never initialised.
     */
    public static Object get() {
        throw new IllegalStateException("EmojiCompat is not initialized.");
    }
}
