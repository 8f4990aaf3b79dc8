/*
 * Defines a message whose details field holds one of several message types, and detailsCase
 * records which one it currently is. Like the other messages here, it answers numbered requests
 * through a and keeps a default instance and a lazily built parser.
 */
package unnamed;

/**
 * What a deletion is about, as one of: 3 a category (CategoryDetails), 4 a data type
 * (DataTypeDetails), 5 an app (LogEventDetails), 6 a data type written by an app
 * (AppDataTypeDetails). detailsCase names the message details holds.
 */
public final class LogEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LogEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public Object details;
    /**
     * The empty constructor leaves this at 0 and details at null. Because details is typed as
     * Object, readers must check this case before casting it.
     */
    public int detailsCase;

    private LogEvent() {}

    @Override
    public final Object a(int method, Object arg0) {
        // Subtracting 1 maps method 1 to case 0, the initialization flag, and method 5 to case 4,
        // a new builder over the default instance.
        switch (method - 1) {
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
            case 3: {
                return new LogEvent();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile field is copied into a local, so the common path, where the parser
                // already exists, reads PARSER only once.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LogEvent.class) {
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
        // DEFAULT_INSTANCE is assigned before registration, so once the class is loaded, no case
        // that reads it sees null.
        LogEvent instance = new LogEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LogEvent.class, instance);
    }
}
