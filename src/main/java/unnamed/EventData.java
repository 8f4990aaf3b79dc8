package unnamed;

/**
 * The trace event message that the span, click and config protos extend (extension numbers
 * 100000005 and up); the visual-element logger also stamps its time, source and mode on it.
 */
public final class EventData extends ExtendableMessageBase implements MessageLiteOrBuilder {
    public static final EventData defaultInstance;
    private static volatile MessageParser PARSER;
    private byte memoizedIsInitialized = 2;
    /** Presence bits: 4 for {@link #timeMicros}. */
    public int bitField0;
    /** When the event happened, in microseconds since the epoch. */
    public long timeMicros;
    /** Where the logged element's data comes from. */
    public DataSourceInfo dataSource;
    /** The element's visibility mode as logged (see DateFormatter.parseMode). */
    public int mode;

    static {
        EventData instance = new EventData();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(EventData.class, instance);
    }

    // Spelling some callers use.
    public static final EventData DEFAULT_INSTANCE = defaultInstance;

    private EventData() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new MessageInfoFactory(defaultInstance, "", new Object[]{""});
            case 3:
                return new EventData();
            case 4:
                return new ExtendableBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EventData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
