/*
 * Holds a source message, a Timestamp, a Range and a revision as an extendable lite message.
 * Unlike the plain messages here, its builder is an ExtendableBuilder. Its initialized state is
 * kept in memoizedIsInitialized, which request 1 reads and any request outside 1 and 3 to 7
 * overwrites.
 */
package unnamed;

public final class StatusRecord extends ExtendableMessageBase implements MessageLiteOrBuilder {
    public static final StatusRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public ProtoMessageOne source;
    public Timestamp status;
    public Range range;
    public int revision;
    public int bitField0_;
    /**
     * Starts at 2, which request 1 returns unchanged until the default case stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    private StatusRecord() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new StatusRecord();
            }
            case 4: {
                return new ExtendableBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (StatusRecord.class) {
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
                return memoizedIsInitialized;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""}
                );
            }
            default:
                // Request 2 lands here: a null arg0 records 0 and any other value records 1, and
                // null is returned instead of throwing.
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        StatusRecord instance = new StatusRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StatusRecord.class, instance);
    }
}
