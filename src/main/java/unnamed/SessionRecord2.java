/*
 * Holds two long times, a flags word, a token string and a bit word as a lite message. a answers
 * numbered requests like the other messages here: it creates instances and builders, returns
 * DEFAULT_INSTANCE and builds the parser once.
 */
package unnamed;

public final class SessionRecord2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SessionRecord2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int bitField0_;
    public long startMillis;
    public long endMillis;
    public int flags;
    /**
     * The token is set to "" both here and in the constructor, so a new record never holds a null
     * token.
     */
    public String token = "";

    private SessionRecord2() {
        token = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Request numbers 1 and 3 to 7 map to cases 0 and 2 to 6; any other number, 2 included,
        // throws NullPointerException.
        switch (method - 1) {
            case 3: {
                return new SessionRecord2();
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
                    synchronized (SessionRecord2.class) {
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
                return (byte) 1;
            }
            case 2: {
                // The five info elements match the five declared fields in count, the bit word
                // included.
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""}
                );
            }
            default:
                throw null;
        }
    }

    static {
        SessionRecord2 instance = new SessionRecord2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionRecord2.class, instance);
    }
}
