package unnamed;

/**
 * The trace event message that the span, click and config protos extend (extension numbers
 * 100000005 and up); it has no fields of its own.
 */
public final class EventData extends ExtendableMessageBase implements MessageLiteOrBuilder {
    public static final EventData defaultInstance;
    private static volatile MessageParser PARSER;
    private byte memoizedIsInitialized = 2;

    static {
        EventData instance = new EventData();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(EventData.class, instance);
    }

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
