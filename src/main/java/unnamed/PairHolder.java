/*
 * Wraps an index and one IntPair as a lite message, answering the runtime's numbered requests
 * through a in the same way as IntPair.
 */
package unnamed;

public final class PairHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PairHolder DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int index;
    /**
     * Stays null until set, because the constructor assigns nothing.
     */
    public IntPair pair;

    private PairHolder() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new PairHolder();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The first caller to find PARSER null builds it under the class lock; a thread
                // that waited on the lock sees the stored parser on its recheck and reuses it.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PairHolder.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Returns 1 whatever the field contents are.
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
            default:
                throw null;
        }
    }

    static {
        PairHolder instance = new PairHolder();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(PairHolder.class, instance);
    }
}
