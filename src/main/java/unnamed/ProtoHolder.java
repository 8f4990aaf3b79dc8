package unnamed;

/** A stored message that may be missing, and the default instance of its type to use then. */
public final class ProtoHolder {
    public final GeneratedMessageLite proto;
    public final GeneratedMessageLite defaultInstance;

    public ProtoHolder(GeneratedMessageLite proto, GeneratedMessageLite defaultInstance) {
        this.proto = proto;
        this.defaultInstance = defaultInstance;
    }
}
