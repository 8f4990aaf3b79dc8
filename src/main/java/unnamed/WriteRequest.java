package unnamed;

/**
 * A message to store through {@link ProtoStorage}, with options that the storage may use (for
 * example a lock or a transform); the file storage ignores them.
 */
public final class WriteRequest {
    public final GeneratedMessageLite message;
    public Object[] options = new Object[0];

    public WriteRequest(GeneratedMessageLite message) {
        this.message = message;
    }
}
