/*
 * Stores a range read's page token as a lite protobuf message of three optional fields, readTime_,
 * packageName_ and rowId_. Their presence bits 1, 2 and 4 sit in bitField0_. The runtime calls
 * a(int, Object) for a new instance, a builder, the default instance or the parser, and the static
 * block registers the default instance when the class loads.
 */
package unnamed;

/**
 * A page token of a range read: the time, table and row of the last record returned.
 */
public final class ReadAccessLogTable extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReadAccessLogTable DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public long readTime_;
    /** Bit 2: the table name. */
    public String packageName_;
    /** Bit 4. */
    public long rowId_;
    /**
     * A field counts as present whenever its bit is on, even if it holds its default value such as
     * rowId_ 0. For example, bitField0_ 5 marks readTime_ and rowId_ set but not packageName_.
     */
    public int bitField0_;

    private ReadAccessLogTable() {
        this.packageName_ = "";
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
                        new Object[]{"", "", "", ""}
                );
            }
            case 3: {
                return new ReadAccessLogTable();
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
                    synchronized (ReadAccessLogTable.class) {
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
        ReadAccessLogTable instance = new ReadAccessLogTable();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ReadAccessLogTable.class, instance);
    }
}
