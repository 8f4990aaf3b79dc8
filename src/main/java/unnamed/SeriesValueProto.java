/*
 * Message type with two string fields and a bit field, built on GeneratedMessageLite. One default
 * instance is created and registered when the class loads. Method a answers numbered requests with
 * that instance, a new instance, a builder, message info, or a parser created on first use and
 * then shared.
 */
package unnamed;

public final class SeriesValueProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SeriesValueProto DEFAULT_INSTANCE;
    public int bitField;
    public String firstString = "";
    public String secondString = "";
    /**
     * Volatile, so the double-checked creation in a publishes a fully built parser to other
     * threads.
     */
    private static volatile MessageParser PARSER;

    static
    {
        SeriesValueProto defaultInstance;
        defaultInstance = new SeriesValueProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SeriesValueProto.class, defaultInstance);
    }

    /**
     * Private, so instances come only from the static block and from request code 4 of a.
     */
    private SeriesValueProto() {}

    @Override
    public final Object a(int methodToInvoke, Object arg1)
    {
        MessageParser messageParser;
        Object[] objects;
        SeriesValueProto defaultInstance;
        // Codes are shifted down by one. Code 1 returns the byte 1, 3 message info over the
        // default instance, 4 a new instance, 5 a builder over the default, 6 the default itself
        // and 7 the parser. Code 2 and any unlisted code throw NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objects = new Object[]{"", "", ""};
                defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfoFactory(defaultInstance, "", objects);
            case 3:
                return new SeriesValueProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Reads the field once outside the lock and again inside it, so only the first
                // caller to hold the lock builds the parser and later callers return the stored
                // one.
                messageParser = PARSER;
                if (messageParser == null)
                {
                    Class cls = SeriesValueProto.class;
                    synchronized (cls)
                    {
                        messageParser = PARSER;
                        if (messageParser == null)
                        {
                            defaultInstance = DEFAULT_INSTANCE;
                            messageParser = new DefaultInstanceParser(defaultInstance);
                            PARSER = messageParser;
                        }
                        return messageParser;
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
