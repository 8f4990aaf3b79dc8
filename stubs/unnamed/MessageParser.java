// Stand-in for protobuf-lite's Parser: only the members this app calls.
package unnamed;

public abstract class MessageParser {
    public abstract GeneratedMessageLite parsePartialFrom(byte[] data, int offset, int length, ProtoExtensionRegistry registry);

    public GeneratedMessageLite parseFrom(byte[] data) {
        return GeneratedMessageLite.checkInitialized(parsePartialFrom(data, 0, data.length, ProtoExtensionRegistry.getEmptyRegistry()));
    }
}
