package unnamed;

/** Collects the four kinds of aggregate of one request, each in request order. */
public final class AggregateResultBuilders {
    public final ImmListBuilder cumulatives = new ImmListBuilder();
    public final ImmListBuilder statistics = new ImmListBuilder();
    public final ImmListBuilder counts = new ImmListBuilder();
    public final ImmListBuilder durations = new ImmListBuilder();

    /** The argument is unused; callers pass null. */
    public AggregateResultBuilders(byte[] unused) {
    }
}
