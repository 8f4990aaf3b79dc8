// The outer request carrying a field request.
package unnamed;

/**
 * Lite message whose operation method a(...) answers the protobuf runtime's requests by number. It
 * holds presence bits and a nested field request.
 */
public final class ProtoRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProtoRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public int bitField;
    public FieldRequest fieldRequest;

    private ProtoRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        // The operation number is shifted down by one. Case 0 returns 1, case 2 the message info,
        // case 3 a fresh empty instance, case 4 a builder over the default instance, case 5 the
        // default instance and case 6 the shared parser.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new ProtoRequest();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile PARSER is read once without the lock and again under the class
                // lock, so concurrent first calls create a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoRequest.class) {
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
        // Creating and registering the default instance at class load lets the runtime find it by
        // class before any parse.
        ProtoRequest instance = new ProtoRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRequest.class, instance);
    }
}
