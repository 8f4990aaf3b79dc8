// Stand-in for protobuf's well-known Duration message: seconds (b) and nanos (c) as the callers spell them.
package unnamed;

public final class ProtoMessageOne extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ProtoMessageOne DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Whole seconds. */
    public long b;
    /** Nanoseconds within the second. */
    public int c;

    private ProtoMessageOne() {}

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
                return new ProtoMessageOne();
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
                    synchronized (ProtoMessageOne.class) {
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
        ProtoMessageOne instance = new ProtoMessageOne();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageOne.class, instance);
    }

    // Spelling some callers use.
    public static final ProtoMessageOne a = DEFAULT_INSTANCE;
}
