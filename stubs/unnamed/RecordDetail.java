// Stand-in for the monitoring library's secondary record message: only the members this app calls.
package unnamed;

public final class RecordDetail extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecordDetail DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private RecordDetail() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new RecordDetail();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordDetail.class) {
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
        RecordDetail instance = new RecordDetail();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecordDetail.class, instance);
    }
}
