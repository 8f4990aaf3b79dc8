package unnamed;

/** Provides a boolean flag that a build may leave unset: absent reads as false to its readers. */
public final class OptionalFlagProvider implements Provider {
    public final OptionalValue optionalValue;

    public OptionalFlagProvider(OptionalValue optionalValue) {
        this.optionalValue = optionalValue;
    }

    @Override
    public Object get() {
        return optionalValue;
    }
}
