// Stand-in for the injection library's DoubleCheck: a thread-safe, computed-once wrapper of a Provider.
package unnamed;

public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
    private static final Object UNSET = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNSET;

    private DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    /** A Provider that calls {@code delegate} once and then returns that first result. */
    public static <T> Provider<T> provider(Provider<T> delegate) {
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck<>(checkNotNull(delegate));
    }

    /** A Lazy whose get() calls {@code delegate} at most once. */
    @SuppressWarnings("unchecked")
    public static <T> Lazy<T> lazy(Provider<T> delegate) {
        if (delegate instanceof Lazy) {
            return (Lazy<T>) delegate;
        }
        return new DoubleCheck<>(checkNotNull(delegate));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    private static <T> Provider<T> checkNotNull(Provider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("provider");
        }
        return delegate;
    }
}
