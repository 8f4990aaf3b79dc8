/*
 * Defines a message type that holds one value as a plain Object, alongside an int that starts at
 * 0. The private constructor leaves value null. The default instance is registered in the static
 * block, and `a` serves message info, instances, a builder and a shared parser by kind number.
 */
package unnamed;

public final class DataValue extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataValue DEFAULT_INSTANCE = new DataValue();
    public Object value;

    /**
     * valueCase starts at 0 while value is still null, so a fresh instance has both unset.
     */
    public int valueCase= 0;

    @Override
    public final Object a(int type, Object other) {
        switch (type - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // The info array names both DataSetRequest and DataSet classes, as well as the
                // shared entry verifier.
                Object[] objArr = new Object[]{"", "", FieldConstants.ENTRY_ENUM_VERIFIER, DataSetRequest.class, DataSet.class};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DataValue();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Object obj = PARSER;
                if (obj == null) {
                    Class cls = DataValue.class;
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
                throw null;
        }


    }

    /**
     * The constructor sets no fields: value stays null and valueCase keeps its initializer of 0.
     */
    private DataValue() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DataValue.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser PARSER;
}
