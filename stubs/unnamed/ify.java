// Stand-in for the atomic-reference library's trace marker (the coroutines runtime's internals), known to this app only by this short name.
package unnamed;

/** Marks an atomic value as untraced; {@link #a} is the only marker the app uses. */
public final class ify {
    public static final ify a = new ify();

    private ify() {
    }
}
