// Stand-in for the performance library's network event message: only the fields this app sets (one-letter names are its callers' spellings; b is the presence word).
package unnamed;

/**
 * Answers the message machinery by method number with an initialized flag, message info, a new
 * message or builder, the shared default instance, or a parser built once under a lock.
 */
public final class NetworkEventMetric extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NetworkEventMetric DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int b;
    public int c;
    public int d;
    public RequestStatusMetric g;

    private NetworkEventMetric() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new NetworkEventMetric();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (NetworkEventMetric.class) {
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
        NetworkEventMetric instance = new NetworkEventMetric();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NetworkEventMetric.class, instance);
    }
}
