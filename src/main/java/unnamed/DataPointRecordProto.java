/*
 * Message wrapping one data point, the answer to a read of a single record. Its dispatcher a()
 * maps a method code, shifted down by one, to the object asked for. The parser it hands out is
 * built on first request and then shared, and the default instance it returns or wraps is created
 * and registered when the class loads.
 */
package unnamed;

/**
 * The answer to a read of one record.
 */
public final class DataPointRecordProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataPointRecordProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public DataPointProto point;
    public int bitField0;

    /**
     * Nothing is set here, so point stays null on a new message and on the default instance.
     */
    private DataPointRecordProto() {}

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
                return new DataPointRecordProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                // Checks again under the class lock, so two threads racing here still create only
                // one parser.
                if (parser == null) {
                    synchronized (DataPointRecordProto.class) {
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
        DataPointRecordProto instance = new DataPointRecordProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DataPointRecordProto.class, instance);
    }
}
