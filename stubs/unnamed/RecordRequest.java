// Stand-in for a record upload request: only the members this app calls.
package unnamed;

public final class RecordRequest {
    public final RecordProto record;
    public final RecordOptions options;

    public RecordRequest(RecordProto record, RecordOptions options) {
        this.record = record;
        this.options = options;
    }
}
