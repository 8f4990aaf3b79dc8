/*
 * Defines a message type with two int fields, a minimum and a maximum. It keeps the usual private
 * constructor and registered default instance. `a` dispatches numbered requests for message info,
 * instances, a builder and a parser created on first use.
 */
package unnamed;

public final class RangeValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RangeValue DEFAULT_INSTANCE = new RangeValue();
    /**
     * Both bounds start at 0. The class never compares them, so nothing here enforces that
     * minValue is not greater than maxValue.
     */
    public int minValue;
    public int maxValue;

    /**
     * Nothing to initialize, because the two ints already default to 0.
     */
    private RangeValue() {
    }

    @Override
    public final Object a(int type, Object other) {
        switch (type - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // Two info entries, one for each int field, with no verifiers or class objects.
                Object[] objArr = new Object[]{"", ""};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new RangeValue();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Object obj = PARSER;
                if (obj == null) {
                    Class cls = RangeValue.class;
                    synchronized (cls) {
                        MessageParser messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceParser defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser = defaultInstanceParser;

                        }
                        return messageParser;

                    }
                }

                return obj;

            default:
                // Unsupported kinds, including kind 2, throw a NullPointerException through `throw
                // null`.
                throw null;
        }


    }

    static {
        GeneratedMessageLite.registerDefaultInstance(RangeValue.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser PARSER;
}
