/*
 * Holds one change as a kind number and an untyped value, and answers the runtime's calls through
 * a(), where each method code picks a reply such as a new instance, a builder or the shared
 * parser. The default instance is made and registered when the class loads.
 */
package unnamed;

/**
 * One change: kind 1 holds the upserted record (a DataPointProto), kind 2 the uid of a deleted
 * one.
 */
public final class ChangeProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ChangeProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public Object value;
    public int kind;

    private ChangeProto() {}

    @Override
    public final Object a(int method, Object arg0) {
        // The code is shifted down by one, so method 1 lands on case 0; method 2, anything below 1
        // and anything above 7 reach the default and throw.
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
                return new ChangeProto();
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
                    // Reading PARSER again under the class lock means only one thread creates the
                    // parser, and the volatile field lets the other threads see it.
                    synchronized (ChangeProto.class) {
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
        ChangeProto instance = new ChangeProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ChangeProto.class, instance);
    }
}
