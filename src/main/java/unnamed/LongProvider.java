package unnamed;

import java.util.function.LongSupplier;

/** Provides one long setting of the component (a limit, a delay ...), read again on every call. */
public final class LongProvider implements Factory {
    private final LongSupplier source;

    public LongProvider(LongSupplier source) {
        this.source = source;
    }

    public long value() {
        return source.getAsLong();
    }

    @Override
    public Object get() {
        return value();
    }
}
