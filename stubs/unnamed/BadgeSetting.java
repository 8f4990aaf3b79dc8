// Stand-in for the account library message of one account's badge setting.
package unnamed;

public final class BadgeSetting extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final BadgeSetting DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1: the id of the account this entry is for. */
    public int queryId;
    /** Bit 2: the account's info; null when unset. */
    public AccountInfo account;
    /** Bit 4. */
    public int state;
    /** Bit 8: whether the account's data is shared (see DateFormatter.resolveStatus). */
    public int sharingSetting;
    public int bitField0;

    private BadgeSetting() {}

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
                        new Object[]{"", ""}
                );
            }
            case 3: {
                return new BadgeSetting();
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
                    synchronized (BadgeSetting.class) {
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
        BadgeSetting instance = new BadgeSetting();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BadgeSetting.class, instance);
    }
}
