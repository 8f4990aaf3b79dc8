// Stand-in for the performance library's system health metric message: only the startup session field this app sets.
package unnamed;

public final class MetricsEvent extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MetricsEvent DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int bits;
    public SessionInfo session;
    /** The network usage batch (the one-letter name is its callers' spelling). */
    public NetworkUsageMetric h;

    private MetricsEvent() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new MetricsEvent();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (MetricsEvent.class) {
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
                // Reached by unknown methods and by method 2, which has no case: a
                // NullPointerException here, where protobuf's generated code throws
                // UnsupportedOperationException, or for method 2 returns null.
                throw null;
        }
    }

    static {
        MetricsEvent instance = new MetricsEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MetricsEvent.class, instance);
    }
}
