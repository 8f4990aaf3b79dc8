// Stand-in for the performance library's metric record: one metric message with what goes along with it.
package unnamed;

/** A built record, handed to a {@link Publisher}. */
public final class MetricRecord {
    public final MetricsEvent event;
    public final CustomTimestamps timestamps;
    public final Object extra;
    /** Set for records that are sent whatever the sampling. */
    public final boolean flag;

    MetricRecord(MetricsEvent event, CustomTimestamps timestamps, Object extra, boolean flag) {
        this.event = event;
        this.timestamps = timestamps;
        this.extra = extra;
        this.flag = flag;
    }
}
