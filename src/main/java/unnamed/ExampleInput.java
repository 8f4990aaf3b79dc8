/*
 * A protobuf-lite message wrapping the attributes of one logged example. Its static block
 * registers the default instance, and the dispatch method a supplies that instance, new empty
 * instances, builders and a lazily built parser.
 */
package unnamed;

/** One example the app logs for federated analytics: its attributes. */
public final class ExampleInput extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final ExampleInput DEFAULT_INSTANCE;
    /**
     * Null until set: the empty constructor leaves it and bitField at their Java defaults.
     */
    public ExampleAttributes attributes;
    public int bitField;

    static {
        GeneratedMessageLite.registerDefaultInstance(ExampleInput.class, DEFAULT_INSTANCE = new ExampleInput());
    }

    private ExampleInput() {
    }

    @Override
    public final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExampleInput();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is read once without the lock, then re-read under the class lock, so two
                // threads racing here create only one parser; volatile makes the stored parser
                // visible to both.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExampleInput.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
