// Quota usage statistics by key, as stored.
package unnamed;

public final class StatsMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StatsMessage DEFAULT_INSTANCE;
    /**
     * Created lazily on the first parser request; volatile so that a parser stored by one thread
     * is seen whole by others.
     */
    private static volatile MessageParser PARSER;

    public int presenceBits;
    /**
     * Starts as the shared empty map; StatsEntryWriter swaps in a mutable copy before adding
     * entries.
     */
    public MapFieldLite values = MapFieldLite.EMPTY_MAP_FIELD;

    private StatsMessage() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Dispatches on method minus 1: 0 gives the byte 1, 2 the message info, 3 a new empty
        // message, 4 a builder, 5 the default instance and 6 the parser; any other code throws.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new StatsMessage();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (StatsMessage.class) {
                        // Read again under the lock, so two threads racing past the first null
                        // check still create only one parser.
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
        StatsMessage instance = new StatsMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StatsMessage.class, instance);
    }
}
