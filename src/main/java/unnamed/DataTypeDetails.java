/*
 * Message carrying the name of one data type to delete, held as a plain public string. Callers set
 * the field directly. The dispatcher a() only creates, copies out or parses messages: it hands out
 * a new DataTypeDetails for code 4, a builder over the default instance for code 5 and a parser
 * for code 7.
 */
package unnamed;

/**
 * Deletion of one data type, by its name.
 */
public final class DataTypeDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataTypeDetails DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String dataTypeName;
    /**
     * The field comment gives dataTypeName bit 1 here; nothing in this class sets or reads these
     * bits.
     */
    public int bitField0;

    private DataTypeDetails() {
        this.dataTypeName = "";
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
                return new DataTypeDetails();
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
                    synchronized (DataTypeDetails.class) {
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
        // Registered with GeneratedMessageLite under this class as soon as the class loads.
        DataTypeDetails instance = new DataTypeDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DataTypeDetails.class, instance);
    }
}
