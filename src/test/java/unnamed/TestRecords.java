package unnamed;

/** Builds records the way the app's converters do (the builders' build() is package-private). */
public final class TestRecords {
    private TestRecords() {}

    public static IntervalDataRecord build(AbstractSampleBuilder builder) {
        return builder.build();
    }
}
