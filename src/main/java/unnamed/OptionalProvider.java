package unnamed;

/** Provides an optional binding of the component: present when the binding was given. */
public final class OptionalProvider implements Factory {
    private final Provider binding;

    /** {@code binding} is null when the component has no such binding. */
    public OptionalProvider(Provider binding) {
        this.binding = binding;
    }

    public OptionalValue optional() {
        return binding == null ? OptionalValue.fromNullable(null) : OptionalValue.of(binding.get());
    }

    @Override
    public Object get() {
        return optional();
    }
}
