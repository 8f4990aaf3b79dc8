// Stand-in for the usage logging library's event detail message.
package unnamed;

public final class EventDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EventDetail DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public int code;

    private EventDetail() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // This message info names no fields, so code and presenceBits are not described to
                // the runtime, unlike a generated protobuf-lite message, whose info lists each
                // field it holds.
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new EventDetail();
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
                    synchronized (EventDetail.class) {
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
        EventDetail instance = new EventDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(EventDetail.class, instance);
    }
}
