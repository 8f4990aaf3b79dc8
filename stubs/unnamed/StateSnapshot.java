// Stand-in for the config-store library's stored state snapshot; its fields are kept as unknown fields.
package unnamed;

/**
 * A lite protobuf message with a default instance made and registered when the class loads; its
 * dispatch method returns that instance, new instances, builders or a parser created once under a
 * class lock.
 */
public final class StateSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StateSnapshot DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;


    private StateSnapshot() {}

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
                        new Object[]{""}
                );
            }
            case 3: {
                return new StateSnapshot();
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
                    synchronized (StateSnapshot.class) {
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
        StateSnapshot instance = new StateSnapshot();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StateSnapshot.class, instance);
    }
}
