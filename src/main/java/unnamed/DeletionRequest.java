package unnamed;

/**
 * The state of a deletion flow: what to delete, the chosen time range and how the dialogs go.
 */
public final class DeletionRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeletionRequest DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1: the time range kind minus one. */
    public int timeRangeType;
    /** Bit 4: the end of the range; the start is derived from it. */
    public long endTimeMillis;
    /** Bit 8: what is deleted. */
    public LogEvent logEvent;
    /** Bit 0x10: the deletion type minus one. */
    public int deletionType;
    /** Bit 0x20: the flow asks for a time range before confirming. */
    public boolean askForTimeRange;
    /** Bit 0x40: all of an app's data is deleted, so the app's permissions can go too. */
    public boolean allTime;
    public int bitField0;

    private DeletionRequest() {}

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
                        new Object[]{"", "", "", "", "", "", ""}
                );
            }
            case 3: {
                return new DeletionRequest();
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
                    synchronized (DeletionRequest.class) {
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
        DeletionRequest instance = new DeletionRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeletionRequest.class, instance);
    }
}
