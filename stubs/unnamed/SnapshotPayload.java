// Stand-in for the metrics library's snapshot payload message.
package unnamed;

/**
 * A lite protobuf message with a default instance made and registered once at class load; its
 * dispatch method returns that instance, new instances, builders or a lazily shared parser.
 */
public final class SnapshotPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SnapshotPayload DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public ByteString data;

    private SnapshotPayload() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new SnapshotPayload();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SnapshotPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        SnapshotPayload instance = new SnapshotPayload();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SnapshotPayload.class, instance);
    }
}
