/*
 * Defines an extendable message type with id and name strings, several ints, start, end and
 * modified times in milliseconds, a DataValue, and a list of values. Kind 5 of `a` returns an
 * ExtendableBuilder instead of the plain builder. A stored byte records initialization state: kind
 * 1 returns it and the default branch writes it. The default instance is registered at class load,
 * and the parser is created on first use under the class lock.
 */
package unnamed;

public final class Session extends ExtendableMessageBase implements MessageLiteOrBuilder {
    public static final Session DEFAULT_INSTANCE = new Session();
    /**
     * 2 means the default branch has not run yet; that branch only ever writes 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public int presenceBits;
    /**
     * Both strings start as empty strings, never null.
     */
    public String id = "";
    public int activityType;
    public long startTimeMillis;
    public long endTimeMillis;
    public int status;
    /**
     * The DataValue field starts null and is not created by this class.
     */
    public DataValue application;
    public int revision;
    public long modifiedTimeMillis;
    public ProtobufList values;
    public int intervalCount;
    public String name = "";

    @Override
    public final Object a(int type, Object other) {
        // Declared outside the switch, but used only inside the synchronized block of case 6.
        MessageParser messageParser;
        switch (type - 1) {
            case 0:
                return this.memoizedIsInitialized;

            case 2:
                Object[] objArr = new Object[]{"", "", "", "", "", "", FieldConstants.PRIMARY_ENUM_VERIFIER, "", FieldConstants.SECONDARY_ENUM_VERIFIER, "", "", "", "", ""};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new Session();
            case 4:
                // Extensions need a builder type that can carry them, so this class returns
                // ExtendableBuilder rather than ProtoBuilder.
                return new ExtendableBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Object obj = PARSER;
                if (obj == null) {
                    Class cls = Session.class;
                    synchronized (cls) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceParser defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser = defaultInstanceParser;

                        }
                        return messageParser;

                    }
                }

                return obj;

            default:
                // For example, a(2, someObject) stores 1 and a(2, null) stores 0. Either way the
                // call returns null, and later kind 1 calls return the stored value.
                this.memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                return null;
        }


    }

    private Session() {
        this.values = ProtobufList.EMPTY;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Session.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser PARSER;
}
