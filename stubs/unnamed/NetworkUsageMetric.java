// Stand-in for the performance library's network usage metric message (one batch of network events).
package unnamed;

/**
 * Answers the message machinery by method number: an initialized flag, message info, a new message
 * or builder, the default instance, or a once-built parser.
 */
public final class NetworkUsageMetric extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NetworkUsageMetric DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private NetworkUsageMetric() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new NetworkUsageMetric();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkUsageMetric.class) {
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
        NetworkUsageMetric instance = new NetworkUsageMetric();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NetworkUsageMetric.class, instance);
    }
}
