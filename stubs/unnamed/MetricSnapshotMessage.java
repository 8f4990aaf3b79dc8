// Stand-in for the metrics library's snapshot-with-metric message.
package unnamed;

public final class MetricSnapshotMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MetricSnapshotMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    public MetricValue metricValue;

    private MetricSnapshotMessage() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new MetricSnapshotMessage();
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
                    synchronized (MetricSnapshotMessage.class) {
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
                // Unknown methods, and method 2, which has no case, end in a NullPointerException
                // here; protobuf's generated code returns null for method 2 and throws
                // UnsupportedOperationException otherwise.
                throw null;
        }
    }

    static {
        MetricSnapshotMessage instance = new MetricSnapshotMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MetricSnapshotMessage.class, instance);
    }
}
