/*
 * Lite message for an error sent to a client: an int code and a string message. Each field has a
 * presence bit in bitField0, 1 for the code and 2 for the message, which writers set along with
 * the field.
 */
package unnamed;

/**
 * An error sent to a client callback: its code (one of ProtoKinds) and message.
 */
public final class ProtoValueImpl extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProtoValueImpl DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public int errorCode;
    /** Bit 2. */
    public String errorMessage;
    public int bitField0;

    private ProtoValueImpl() {
        // The message starts as an empty string, so reading an unset message gives "" rather than
        // null.
        this.errorMessage = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Same dispatch as the other lite messages: the operation number is shifted down by one
        // before the switch.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoValueImpl();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The parser is created lazily and only once, under the class lock, after a
                // lock-free first read.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoValueImpl.class) {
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
        // Registering the default instance when the class loads lets lookups by class succeed
        // before the first parse.
        ProtoValueImpl instance = new ProtoValueImpl();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoValueImpl.class, instance);
    }
}
