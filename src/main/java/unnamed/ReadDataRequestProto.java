/*
 * Wraps a single-record read as a lite protobuf message holding one DataSpecProto, which is
 * present when bit 1 of bitField0 is on. The message runtime asks a(int, Object) for an instance,
 * a builder, the default instance or the parser. The static block registers that default instance
 * before any of them is used.
 */
package unnamed;

/**
 * A read of one record, by type and uid.
 */
public final class ReadDataRequestProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReadDataRequestProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public DataSpecProto dataSpec;
    /**
     * The constructor leaves dataSpec unset, so it can be null until bit 1 is set.
     */
    public int bitField0;

    private ReadDataRequestProto() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ""}
                );
            }
            case 3: {
                return new ReadDataRequestProto();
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
                    synchronized (ReadDataRequestProto.class) {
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
                // Method numbers not handled above, including 2, get no answer: throw null raises
                // a NullPointerException.
                throw null;
        }
    }

    static {
        ReadDataRequestProto instance = new ReadDataRequestProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ReadDataRequestProto.class, instance);
    }
}
