/*
 * Message naming one record by its data type and uid, with both fields public and written
 * directly. Its dispatcher a() subtracts one from the method code and returns, for example, a
 * fresh message for code 4 and the default instance for code 6; code 7 gives the parser, built
 * lazily under the class lock.
 */
package unnamed;

/**
 * Names one record: its data type and its uid (or client id).
 */
public final class DataSpecProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataSpecProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public DataTypeProto dataType;
    /** Bit 2. */
    public String uid;
    public int bitField0;

    private DataSpecProto() {
        // uid starts non-null, while dataType starts null.
        this.uid = "";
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
                        new Object[]{"", "", ""}
                );
            }
            case 3: {
                return new DataSpecProto();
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
                    synchronized (DataSpecProto.class) {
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
                // Code 2 and any code outside 1 to 7 land here and throw a NullPointerException,
                // since throwing null does.
                throw null;
        }
    }

    static {
        // Runs at class load, before any call can reach the branches that use DEFAULT_INSTANCE.
        DataSpecProto instance = new DataSpecProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DataSpecProto.class, instance);
    }
}
