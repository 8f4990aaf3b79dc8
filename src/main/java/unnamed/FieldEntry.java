// One typed entry of a field request.
package unnamed;

/**
 * A protobuf-lite message whose only data are type and presence bits; the static block below
 * registers its default instance.
 */
public final class FieldEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FieldEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /**
     * Like type, starts at 0; no code in this class assigns either field.
     */
    public int presenceBits;
    public int type;

    private FieldEntry() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Method minus 1 picks the case: method 1 gives case 0, method 7 gives case 6 (the
        // parser); method 2 and anything outside 1 to 7 fall to the default and throw a
        // NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new FieldEntry();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Read once outside the lock and again inside it, so only the first of several
                // racing callers builds the parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldEntry.class) {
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
        FieldEntry instance = new FieldEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FieldEntry.class, instance);
    }
}
