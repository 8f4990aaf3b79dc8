/*
 * Collects four lists and a time specification, then turns them into either a MetricsBatch or a
 * DataFetchRequest. Both build methods read the same builders and require timeSpec to be set
 * first.
 */
package unnamed;

public final class RequestBuilder {
    /**
     * Filled through addTimestamp or addTotal. firstValues and secondValues have no adder here and
     * are reached through the public fields.
     */
    public final ImmListBuilder timestamps = new ImmListBuilder();
    public final ImmListBuilder firstValues = new ImmListBuilder();
    public final ImmListBuilder secondValues = new ImmListBuilder();
    public final ImmListBuilder values = new ImmListBuilder();
    public ParcelableBase timeSpec;

    public RequestBuilder(byte[] unused) {}

    public RequestBuilder() {}

    /**
     * Maps timestamps to ids, firstValues to names, secondValues to tags and values to extras.
     * timeSpec must be a TimeSpec, or the cast fails.
     */
    public final MetricsBatch build() {
        Preconditions2.checkArgument(timeSpec != null, "TimeSpec must be set");
        ImmListBuilder timestamps = this.timestamps;
        ImmListBuilder firstValues = this.firstValues;
        ImmListBuilder secondValues = this.secondValues;
        ImmListBuilder values = this.values;
        TimeSpec timeSpec = ((TimeSpec) this.timeSpec);
        return new MetricsBatch(timestamps.build(), firstValues.build(), secondValues.build(), values.build(), timeSpec);
    }

    /**
     * Uses the same four lists in the same order, but timeSpec must be a TimeInterval, or the cast
     * fails.
     */
    public final DataFetchRequest buildSeries() {
        Preconditions2.checkArgument(timeSpec != null, "TimeSpec must be set");
        ImmListBuilder timestamps = this.timestamps;
        ImmListBuilder firstValues = this.firstValues;
        ImmListBuilder secondValues = this.secondValues;
        ImmListBuilder values = this.values;
        TimeInterval interval = (TimeInterval) timeSpec;
        return new DataFetchRequest(timestamps.build(), firstValues.build(), secondValues.build(), values.build(), interval);
    }

    public final void addTimestamp(DataDeleteResult item) {
        timestamps.add(item);
    }

    public final void addValue(ApplicationDataSet item) {
        values.add(item);
    }

    // Spellings some callers use.
    public final void addTotal(DataDeleteResult item) { addTimestamp(item); }
    public final void addDuration(ApplicationDataSet item) { addValue(item); }
}
