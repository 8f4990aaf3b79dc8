// Stand-in for protobuf-lite's MessageLite interface: only the members this app calls.
package unnamed;

public interface ProtoValue {
    byte[] toByteArray();

    int getSerializedSize();

    default int getSerializedSize(Schema schema) {
        return schema.getSerializedSize(this);
    }
}
