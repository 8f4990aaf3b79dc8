// Stand-in for the monitoring library's record wrapper (a primary or secondary record with its source) message: only the members this app calls.
package unnamed;

public final class RecordWrapperProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecordWrapperProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** The record: a RecordPayload (payloadCase 1) or a RecordDetail (payloadCase 3). */
    public Object payload;
    public int payloadCase;
    /** Bit 1. */
    public RecordSourceProto source;
    public int bitField0;

    private RecordWrapperProto() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"payload", "payloadCase", "", "", "", ""});
            case 3:
                return new RecordWrapperProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordWrapperProto.class) {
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
        RecordWrapperProto instance = new RecordWrapperProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecordWrapperProto.class, instance);
    }
}
