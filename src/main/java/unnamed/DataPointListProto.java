/*
 * Message whose only content is a list of data points, reached through one dispatcher, a(), that
 * turns a method code into the object asked for: a fresh message, a builder, the shared default
 * instance or a parser made once. The static block creates and registers the default instance when
 * the class loads, so every branch that returns or wraps it sees a non-null value.
 */
package unnamed;

/**
 * An insert or update request: the records to write.
 */
public final class DataPointListProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataPointListProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** DataPointProto entries. */
    public ProtobufList dataPoints;
    public int bitField0;

    private DataPointListProto() {
        // Starts from the shared empty list, so a new message never holds a null list.
        this.dataPoints = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Codes are shifted down by one, so code 4 lands on case 3 and yields a new message.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DataPointListProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataPointListProto.class) {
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
                // Code 2 and any code outside 1 to 7 end here; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }

    static {
        DataPointListProto instance = new DataPointListProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DataPointListProto.class, instance);
    }
}
