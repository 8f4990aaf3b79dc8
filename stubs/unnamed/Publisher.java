// Stand-in for the performance library's metric recorder: sends one built record.
package unnamed;

public interface Publisher {
    /** Sends the record; the future completes once it has been handed on. */
    FutureResult publish(MetricRecord record);

    // Spelling some callers use.
    default FutureResult b(MetricRecord record) {
        return publish(record);
    }
}
