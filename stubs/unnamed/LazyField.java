// Stand-in for protobuf-lite's LazyField: a message field kept in its encoded form.
package unnamed;

public class LazyField {
    private final ByteString bytes;

    public LazyField(ByteString bytes) {
        this.bytes = bytes;
    }

    public ByteString toByteString() {
        return bytes;
    }
}
