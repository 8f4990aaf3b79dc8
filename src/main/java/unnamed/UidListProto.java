/*
 * A protobuf-lite message whose only field is a list of uid strings. The runtime calls a() with a
 * method number to get the initialization flag, schema info, a new instance, a builder, the
 * default instance or the parser. The static block registers the shared default instance when the
 * class loads.
 */
package unnamed;

/**
 * The answer to an insert: the uid of each record, in request order.
 */
public final class UidListProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final UidListProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** String entries. */
    public ProtobufList dataPointUids;
    public int bitField0;

    private UidListProto() {
        // Starts with the shared empty list, so a new message holds no uids until it is parsed or
        // built.
        this.dataPointUids = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Method numbers shift down by one: for example, method 7 lands on case 6 and returns the
        // parser.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new UidListProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile field is read again under the class lock,
                // so racing threads still share a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (UidListProto.class) {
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
        UidListProto instance = new UidListProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(UidListProto.class, instance);
    }
}
