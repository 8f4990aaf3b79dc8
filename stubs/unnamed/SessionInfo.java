// Stand-in for the performance library's startup session message: session id, kind and timestamps (presence bits in bits).
package unnamed;

public final class SessionInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SessionInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /**
     * Public and set directly, whereas a generated message keeps its fields private behind getters
     * and builder setters.
     */
    public int bits;
    public long lsb;
    public int kind;
    public TimestampLog timestamps;

    private SessionInfo() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new SessionInfo();
            case 4:
                // A plain builder, not a message-specific Builder type.
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SessionInfo.class) {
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
        SessionInfo instance = new SessionInfo();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionInfo.class, instance);
    }
}
