/*
 * Holds a changes-token request as a lite protobuf message with two repeated fields. Its a(int,
 * Object) answers numbered requests with the registered default instance, new instances, builders
 * or a parser made once and shared.
 */
package unnamed;

/**
 * A changes-token request: the data types to follow and the data-origin filters.
 */
public final class GroupProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final GroupProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** DataTypeProto entries. */
    public ProtobufList dataTypes;
    /** DataFilterProto entries. */
    public ProtobufList filters;

    /**
     * Both lists start as the shared ProtobufList.EMPTY rather than null, so a fresh or default
     * message reads as having no types and no filters.
     */
    private GroupProto() {
        this.dataTypes = ProtobufList.EMPTY;
        this.filters = ProtobufList.EMPTY;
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
                return new GroupProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                // PARSER is checked once without the lock and again inside it, so concurrent first
                // calls still publish a single parser.
                if (parser == null) {
                    synchronized (GroupProto.class) {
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
        // This runs at class load and registers the default instance by class; cases 4 to 6 hand
        // it out or build from it.
        GroupProto instance = new GroupProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(GroupProto.class, instance);
    }
}
