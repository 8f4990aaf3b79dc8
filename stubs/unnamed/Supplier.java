// Stand-in for Guava's base Supplier (with Suppliers.memoize).
package unnamed;

public interface Supplier<T> extends java.util.function.Supplier<T> {

    /**
     * A supplier that calls {@code delegate} once, on the first {@code get()}, and returns that
     * result ever after. Thread-safe.
     */
    static <T> Supplier<T> memoize(java.util.function.Supplier<T> delegate) {
        if (delegate instanceof MemoizingSupplier) {
            return (MemoizingSupplier<T>) delegate;
        }
        return new MemoizingSupplier<>(delegate);
    }

    final class MemoizingSupplier<T> implements Supplier<T> {
        private java.util.function.Supplier<T> delegate;
        private volatile boolean initialized;
        private T value;

        MemoizingSupplier(java.util.function.Supplier<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T get() {
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        value = delegate.get();
                        initialized = true;
                        delegate = null;
                    }
                }
            }
            return value;
        }
    }
}
