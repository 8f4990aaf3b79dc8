// A finished span: its trace record.
package unnamed;

public final class SpanRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SpanRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public StatusRecord trace;
    public int bitField0;

    private SpanRecord() {
    }

    /**
     * Dispatches on method - 1, so method 1 reaches case 0. Method 2, and any value past 7, falls
     * to default and throws NullPointerException.
     */
    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                // Answers the byte 1 for method 1.
                return (byte) 1;
            }
            case 2: {
                // Method 3 builds the message info from the shared default instance.
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new SpanRecord();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: PARSER is volatile, so a non-null read sees a fully
                // built parser. The lock keeps two threads from both creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SpanRecord.class) {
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
        // Builds and registers the shared default instance before any method can return
        // DEFAULT_INSTANCE.
        SpanRecord instance = new SpanRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SpanRecord.class, instance);
    }
}
