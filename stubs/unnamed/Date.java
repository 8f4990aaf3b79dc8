// Stand-in for the common calendar-date message (google.type.Date): only the members this app calls.
package unnamed;

/** A whole or partial calendar date: year 1-9999 or 0, month 1-12 or 0, day 1-31 or 0. */
public final class Date extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Date DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /**
     * Public and writable in this stub, unlike the generated google.type.Date, whose fields are
     * private and set only through its builder.
     */
    public int year_;
    public int month_;
    public int day_;

    private Date() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new Date();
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
                    synchronized (Date.class) {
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
        Date defaultInstance = new Date();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Date.class, defaultInstance);
    }
}
