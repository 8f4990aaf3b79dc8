// Stand-in for the usage logging library's event payload message.
package unnamed;

public final class UsagePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UsagePayload DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public EventDetail detail;

    private UsagePayload() {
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
                return new UsagePayload();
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
                    synchronized (UsagePayload.class) {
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
        UsagePayload instance = new UsagePayload();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(UsagePayload.class, instance);
    }
}
