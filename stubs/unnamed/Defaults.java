// Stand-in for the Kotlin standard library's Iterable::iterator function reference (its singleton instance): only the members this app calls.
package unnamed;

/** Gives the iterator of an Iterable; Pipeline uses it to open each flatMap result. */
public final class Defaults implements Transformer {
    public static final Defaults DEFAULT = new Defaults();

    private Defaults() {}

    @Override
    public Object apply(Object iterable) {
        return ((Iterable) iterable).iterator();
    }
}
