/*
 * Message naming a data type on the wire by a single string. It holds no logic beyond the
 * dispatcher a(), which maps each method code minus one to a result: byte 1 for code 1, a message
 * info object for code 3, a new message for code 4, a builder for 5, the default instance for 6
 * and a shared parser for 7.
 */
package unnamed;

/**
 * A data type named on the wire.
 */
public final class DataTypeProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataTypeProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String name;
    /**
     * This field is spelled bitField0_ here; the name field's comment gives it bit 1, and no code
     * in this class touches it.
     */
    public int bitField0_;

    private DataTypeProto() {
        this.name = "";
    }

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
                return new DataTypeProto();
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
                    synchronized (DataTypeProto.class) {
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
        DataTypeProto instance = new DataTypeProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DataTypeProto.class, instance);
    }
}
