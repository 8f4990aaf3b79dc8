// Stand-in for the settable future: a future completed by calling set, setException or setFuture.
package unnamed;

public final class SettableFuture<V> extends FluentFuture<V> {

    public SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable failure) {
        return super.setException(failure);
    }

    @Override
    public boolean setFuture(FutureResult<? extends V> future) {
        return super.setFuture(future);
    }
}
