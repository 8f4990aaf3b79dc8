/*
 * Defines a message type built on GeneratedMessageLite that holds two lists, first and second. The
 * single method a answers numbered requests for the message's initialization flag, its schema
 * info, a new instance, a builder, the default instance and a lazily created parser. The static
 * block creates the shared default instance and registers it when the class loads.
 */
package unnamed;

/**
 * A delete-by-id request: records named by uid, then records named by client id (DataSpecProto
 * entries).
 */
public final class ListsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ListsProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public ProtobufList first;
    public ProtobufList second;

    private ListsProto() {
        // Both lists start as the shared ProtobufList.EMPTY, so a new message never holds null
        // lists.
        this.first = ProtobufList.EMPTY;
        this.second = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Requests are numbered from 1 and shifted down by one, so method 7 reaches case 6 and
        // returns the parser.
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
                return new ListsProto();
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
                    // PARSER is read again under the class lock, so two threads racing past the
                    // first check still build only one parser.
                    synchronized (ListsProto.class) {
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
        ListsProto instance = new ListsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ListsProto.class, instance);
    }
}
