package unnamed;

/** Provides one boolean value bound when the graph is built (a feature switch of this build). */
public final class BooleanValueProvider implements Provider {
    private final boolean value;

    public BooleanValueProvider(boolean value) {
        this.value = value;
    }

    public boolean value() {
        return value;
    }

    // Spelling some callers use.
    public boolean booleanValue() { return value(); }

    @Override
    public Object get() {
        return value;
    }
}
