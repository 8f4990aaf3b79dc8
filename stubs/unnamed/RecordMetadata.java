// Stand-in for the monitoring library's record metadata: only the members this app calls.
package unnamed;

/** Which kind of record a wrapper holds: a primary record (payload) or a secondary one (detail). */
public final class RecordMetadata {
    public final boolean primary;
    /** The record the metadata describes. */
    public final GeneratedMessageLite record;

    private RecordMetadata(boolean primary, GeneratedMessageLite record) {
        this.primary = primary;
        this.record = record;
    }

    public static RecordMetadata forPayload(RecordPayload payload) {
        return new RecordMetadata(true, payload);
    }

    public static RecordMetadata forDetail(RecordDetail detail) {
        return new RecordMetadata(false, detail);
    }
}
