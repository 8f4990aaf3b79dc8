package unnamed;

/**
 * Provides the futures helper that a {@link PriorityReader} is built with. The helper's members
 * are statics, so each instance is alike; every get() hands out a new one.
 */
public final class FuturesProvider implements Factory {
    @Override
    public Preconditions2 get() {
        return new Preconditions2();
    }
}
