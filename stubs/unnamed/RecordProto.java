// Stand-in for a record to upload: only the members this app calls.
package unnamed;

public final class RecordProto {
    public final byte[] bytes;

    public RecordProto(byte[] bytes) {
        this.bytes = bytes;
    }
}
