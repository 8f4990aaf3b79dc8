/*
 * Defines a message with two string fields, packageName and appName, and a bit field that marks
 * which of them are set. It shares the request dispatch of the sibling messages: the static block
 * registers the default instance, and case 6 builds the parser once under a lock.
 */
package unnamed;

/**
 * Deletion of an app's data, by package name; the app name is optional.
 */
public final class LogEventDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LogEventDetails DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String packageName;
    /** Bit 2. */
    public String appName;
    /**
     * Bit 1 marks packageName and bit 2 marks appName, so a value of 3 means both are set and 2
     * means only appName is set.
     */
    public int bitField0;

    private LogEventDetails() {
        // Both strings start non-null, so readers never need a null check.
        this.packageName = "";
        this.appName = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""}
                );
            }
            case 3: {
                return new LogEventDetails();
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
                    // Checking PARSER again under the lock keeps a second thread from replacing a
                    // parser that another thread has just stored.
                    synchronized (LogEventDetails.class) {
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
        // Registration runs once, when the class is initialized, after DEFAULT_INSTANCE has been
        // assigned.
        LogEventDetails instance = new LogEventDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(LogEventDetails.class, instance);
    }
}
