package unnamed;

/**
 * The message of the in-app updates store ("InAppUpdatesData"). This version of the app keeps the
 * store but reads and writes none of its fields, so the message has none.
 */
public final class InAppUpdatesState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final InAppUpdatesState DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    private InAppUpdatesState() {}

    @Override
    public final Object a(final int method, Object arg0) {
        // Operation codes are offset by one.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new InAppUpdatesState();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (InAppUpdatesState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    static {
        InAppUpdatesState defaultInstance = new InAppUpdatesState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(InAppUpdatesState.class, defaultInstance);
    }
}
