/*
 * Defines a message type with a DataValue, an int of presence bits, two ints (type and format),
 * start and end times in milliseconds, and a list of values. Only the values list is given an
 * initial value in the constructor. Default-instance registration and the numbered dispatch in `a`
 * follow the same sequence as the other message classes here.
 */
package unnamed;

public final class IntervalRecord2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final IntervalRecord2 DEFAULT_INSTANCE = new IntervalRecord2();
    /**
     * value stays null until it is assigned; nothing in this class creates a DataValue for it.
     */
    public DataValue value;
    public int presenceBits;
    public int type;
    public int format;
    public long startTimeMillis;
    public long endTimeMillis;
    public ProtobufList values;

    /**
     * Only the list is set here. The ints and longs start at 0 and value starts at null.
     */
    private IntervalRecord2() {
        this.values = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int type, Object other) {
        switch (type - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // The info array carries two separate verifiers, a primary one and a secondary
                // one, among its string entries.
                Object[] objArr = new Object[]{"", "", "", "", FieldConstants.PRIMARY_ENUM_VERIFIER, "", FieldConstants.SECONDARY_ENUM_VERIFIER, "", ""};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new IntervalRecord2();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Object obj = PARSER;
                if (obj == null) {
                    Class cls = IntervalRecord2.class;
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

    static {
        GeneratedMessageLite.registerDefaultInstance(IntervalRecord2.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser PARSER;
}
