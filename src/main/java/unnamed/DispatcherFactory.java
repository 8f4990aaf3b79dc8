package unnamed;

/**
 * A binding that hands out what its source provides. The storage factories call it for its side
 * effect of resolving the binding; they do not keep the result.
 */
public final class DispatcherFactory implements Factory {
    private final Provider source;

    public DispatcherFactory(Provider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
