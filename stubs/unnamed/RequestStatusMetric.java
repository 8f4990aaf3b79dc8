// Stand-in for the performance library's request status message: only the fields this app sets (b is the presence word).
package unnamed;

public final class RequestStatusMetric extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RequestStatusMetric DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int b;
    public int c;

    private RequestStatusMetric() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new RequestStatusMetric();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RequestStatusMetric.class) {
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
                // An unhandled method code throws NullPointerException here (a bare throw null),
                // whereas protoc-generated protobuf-lite messages throw
                // UnsupportedOperationException for such a code, as the other message stubs do.
                throw null;
        }
    }

    static {
        RequestStatusMetric instance = new RequestStatusMetric();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RequestStatusMetric.class, instance);
    }
}
