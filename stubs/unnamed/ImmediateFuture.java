// Stand-in for the immediate (already successful) future and its shared null-valued instance.
package unnamed;

public final class ImmediateFuture<V> extends FluentFuture<V> {
    /** A done future whose value is null. */
    @SuppressWarnings("rawtypes")
    public static final ImmediateFuture NULL = new ImmediateFuture<>(null);

    public ImmediateFuture(V value) {
        set(value);
    }
}
