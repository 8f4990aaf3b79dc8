/*
 * Lite protobuf message with an int, a nested ResultMessage and a string field, whose runtime
 * support goes through the single dispatch method a. Depending on the code passed, that method
 * returns an initialization flag, message info, a new instance, a builder, the shared default
 * instance or a parser.
 */
package unnamed;

public final class PermissionRequestProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PermissionRequestProto DEFAULT_INSTANCE = new PermissionRequestProto();
    public int value;
    public ResultMessage nested;
    public String text = "";
    private static volatile MessageParser PARSER;

    private PermissionRequestProto() {
    }

    @Override
    public final java.lang.Object a(int methodToInvoke, java.lang.Object arg0) {
        // Codes are shifted down by one, so code 1 reaches case 0 and returns the byte 1, and code
        // 7 reaches case 6 and returns the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                java.lang.Object[] objects = {"", "", ""};
                PermissionRequestProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfoFactory(defaultInstance, "", objects);
            case 3:
                return new PermissionRequestProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created lazily with double-checked locking: the volatile field is
                // read once without the lock, then read again inside the class lock, so racing
                // threads publish a single DefaultInstanceParser and all return it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PermissionRequestProto.class) {
                        MessageParser parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                        return parser2;
                    }
                }
                return parser;
        }
    }

    static {
        // Registering the default instance in the static initializer makes it known to the runtime
        // as soon as the class loads.
        GeneratedMessageLite.registerDefaultInstance(PermissionRequestProto.class, DEFAULT_INSTANCE);
    }
}
