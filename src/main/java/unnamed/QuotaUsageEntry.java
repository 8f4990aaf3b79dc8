package unnamed;

/**
 * The stored usage of one caller's rate quotas: for each quota the current window's sample
 * (its start and use count). presenceBits tells which are set: 1 reads per 24h foreground,
 * 2 reads per 24h background, 4 reads per 15m foreground, 8 reads per 15m background, 0x10 writes
 * per 24h foreground, 0x20 writes per 24h background, 0x40 writes per 15m foreground, 0x80 writes
 * per 15m background.
 */
public final class QuotaUsageEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final QuotaUsageEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int presenceBits;
    public SensorSample readsPer24hForeground;
    public SensorSample readsPer24hBackground;
    public SensorSample readsPer15mForeground;
    public SensorSample readsPer15mBackground;
    public SensorSample writesPer24hForeground;
    public SensorSample writesPer24hBackground;
    public SensorSample writesPer15mForeground;
    public SensorSample writesPer15mBackground;

    private QuotaUsageEntry() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new QuotaUsageEntry();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (QuotaUsageEntry.class) {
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
                throw new UnsupportedOperationException();
        }
    }

    static {
        QuotaUsageEntry instance = new QuotaUsageEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(QuotaUsageEntry.class, instance);
    }
}
