// Stand-in for the performance library's metric record builder: only the members this app calls.
package unnamed;

public final class RecordBuilder {
    public MetricsEvent event;
    public CustomTimestamps timestamps;
    public Object extra;
    public boolean flag;

    public RecordBuilder setEvent(MetricsEvent event) {
        this.event = Checks.checkNotNull(event);
        return this;
    }

    // Spelling some callers use.
    public RecordBuilder f(MetricsEvent event) {
        return setEvent(event);
    }

    /** Marks the record to be sent whatever the sampling. */
    public RecordBuilder setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    /** The record; the event must be set. */
    public MetricRecord build() {
        if (event == null) {
            throw new IllegalStateException("Missing required properties: event");
        }
        return new MetricRecord(event, timestamps, extra, flag);
    }

    // Spelling some callers use.
    public MetricRecord a() {
        return build();
    }
}
