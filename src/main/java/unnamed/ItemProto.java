/*
 * Answers the proto runtime's operation requests for this message type, which has a single string
 * field. The requested code minus one picks the answer. The default instance is built once when
 * the class loads and backs the builder and the parser.
 */
package unnamed;

/**
 * A changes request: the token from the previous page or from getChangesToken.
 */
public final class ItemProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ItemProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String token;
    public int bitField0;

    private ItemProto() {
        // A new message starts with an empty token, never null.
        this.token = "";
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
                return new ItemProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Checked again under the class lock, so concurrent first calls still create and
                // publish a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ItemProto.class) {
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
        // Registered with the runtime when the class loads.
        ItemProto instance = new ItemProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ItemProto.class, instance);
    }
}
