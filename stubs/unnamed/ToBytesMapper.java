// Stand-in for the configuration library's conversion of registration data to the bytes it stores.
package unnamed;

/** Maps a message, a ByteString or a byte array to a byte array; null stays null. */
public final class ToBytesMapper implements Mapper<Object, byte[]> {
    public static final ToBytesMapper INSTANCE = new ToBytesMapper();

    private ToBytesMapper() {
    }

    @Override
    public byte[] apply(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof ByteString) {
            return ((ByteString) value).toByteArray();
        }
        return ((GeneratedMessageLite) value).toByteArray();
    }
}
