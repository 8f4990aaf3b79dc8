// Stand-in for the monitoring library's primary record message: only the members this app calls.
package unnamed;

public final class RecordPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecordPayload DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private RecordPayload() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new RecordPayload();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordPayload.class) {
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
                throw new UnsupportedOperationException();
        }
    }

    static {
        RecordPayload instance = new RecordPayload();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecordPayload.class, instance);
    }
}
