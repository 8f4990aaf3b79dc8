// Stand-in for the monitoring library's record with its metadata: only the members this app calls.
package unnamed;

public final class WrappedRecord {
    public final RecordWrapperProto wrapper;
    public final RecordMetadata metadata;

    public WrappedRecord(RecordWrapperProto wrapper, RecordMetadata metadata) {
        this.wrapper = wrapper;
        this.metadata = metadata;
    }
}
