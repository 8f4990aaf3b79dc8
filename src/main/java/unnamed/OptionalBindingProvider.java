package unnamed;

import java.util.Optional;

/**
 * Supplies an optional dependency: the bound provider's value when a binding exists, an empty
 * Optional otherwise. The value is asked for on every get().
 */
public final class OptionalBindingProvider implements Factory {
    private final Provider delegate;

    /** No binding: every get() is empty. */
    public OptionalBindingProvider() {
        this.delegate = null;
    }

    public OptionalBindingProvider(Provider delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Optional get() {
        return this.delegate == null ? Optional.empty() : Optional.of(this.delegate.get());
    }
}
