// Stand-in for the metrics library's metric value message.
package unnamed;

public final class MetricValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MetricValue DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public long value;

    private MetricValue() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Method 2 (storing the memoized initialized flag) has no case, so it throws
        // NullPointerException below; protobuf's generated messages return null for it.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new MetricValue();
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
                    synchronized (MetricValue.class) {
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
        MetricValue instance = new MetricValue();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MetricValue.class, instance);
    }
}
