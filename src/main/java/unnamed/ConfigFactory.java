package unnamed;

/**
 * A binding that hands out what its source provides. The repository factories call it for its
 * side effect of resolving the binding; they do not keep the result.
 */
public final class ConfigFactory implements Factory {
    private final Provider source;

    public ConfigFactory(Provider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
