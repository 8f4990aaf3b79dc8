// A request for field entries: the session's field set, the entries of known types, and how many were offered.
package unnamed;

/**
 * A protobuf-lite message. Apart from entries, every field starts at its Java default of 0 or
 * null, and the static block registers the shared default instance.
 */
public final class FieldRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FieldRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public int bitField;
    public int count;
    /**
     * Null until set, because the constructor gives it no default.
     */
    public FieldSet fieldSet;
    /**
     * The field initializer runs for every instance, the default one included, so entries is never
     * null on a new message.
     */
    public ProtobufList entries = ProtobufList.EMPTY;

    private FieldRequest() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Method minus 1 selects the case, so methods 1 and 3 to 7 are served; any other number
        // throws a NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new FieldRequest();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked under the class lock so a single parser is shared by all callers.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldRequest.class) {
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
        FieldRequest instance = new FieldRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FieldRequest.class, instance);
    }
}
