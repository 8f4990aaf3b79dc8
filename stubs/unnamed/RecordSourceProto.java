// Stand-in for the monitoring library's record source message: only the members this app calls.
package unnamed;

public final class RecordSourceProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecordSourceProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1: whether the source was filled in. */
    public int bitField0;

    private RecordSourceProto() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new RecordSourceProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RecordSourceProto.class) {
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

    /** Marks the source as given: the record comes from this process, whose details are left at their defaults. */
    public static void applyDefaults(RecordSourceProto source) {
        source.bitField0 |= 1;
    }

    static {
        RecordSourceProto instance = new RecordSourceProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecordSourceProto.class, instance);
    }
}
