/*
 * Holds three ints as a lite message, answering numbered requests through a with the same dispatch
 * as IntPair; TripleFieldExtractor reads its fields by index.
 */
package unnamed;

public final class Triple extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Triple DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int first;
    public int second;
    public int third;

    private Triple() {}

    @Override
    public final Object a(int method, Object arg0) {
        // Request 4 makes a new Triple, 5 a builder over DEFAULT_INSTANCE, 6 DEFAULT_INSTANCE
        // itself and 7 the shared parser; 2 or any unlisted number throws NullPointerException.
        switch (method - 1) {
            case 3: {
                return new Triple();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile PARSER is read again inside the lock so that a parser built by
                // another thread is reused, not replaced.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (Triple.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                // Reports initialized for any field values.
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""}
                );
            }
            default:
                throw null;
        }
    }

    static {
        Triple instance = new Triple();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Triple.class, instance);
    }
}
