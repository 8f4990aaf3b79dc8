// Stand-in for protobuf-lite's DefaultInstanceBasedParser: parses into new instances of one type.
package unnamed;

public class DefaultInstanceParser extends MessageParser {
    private final GeneratedMessageLite defaultInstance;

    public DefaultInstanceParser(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public GeneratedMessageLite parsePartialFrom(byte[] data, int offset, int length, ProtoExtensionRegistry registry) {
        return GeneratedMessageLite.parsePartialFrom(defaultInstance, data, offset, length, registry);
    }
}
