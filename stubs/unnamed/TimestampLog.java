// Stand-in for the performance library's startup timestamps message: a base time and custom timestamps stored relative to it.
package unnamed;

public final class TimestampLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final TimestampLog DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public long baseTime;
    public LongMap customTimestamps = LongMap.EMPTY;
    /** The stored sample type and the presence word (one-letter names are their callers' spellings). */
    public int s;
    public int b;

    private TimestampLog() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new TimestampLog();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TimestampLog.class) {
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
                // Any other method number throws NullPointerException in this stub, unlike
                // generated protobuf code, which throws UnsupportedOperationException for a
                // request it does not handle.
                throw null;
        }
    }

    static {
        TimestampLog instance = new TimestampLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TimestampLog.class, instance);
    }
}
