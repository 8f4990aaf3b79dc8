/*
 * A protocol buffer lite message with two string keys and a bit field. One shared default instance
 * is built and registered when the class loads. The runtime reaches the message's behaviour
 * through a, which maps an operation number to an answer: initialization status, message info, a
 * fresh instance, a builder, the default instance or a lazily made parser.
 */
package unnamed;

public final class EntryDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EntryDetails DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public String labelKey = "";
    public String descriptionKey = "";
    public int bitField;

    static {
        EntryDetails entryDetails = new EntryDetails();
        DEFAULT_INSTANCE = entryDetails;
        GeneratedMessageLite.registerDefaultInstance(EntryDetails.class, entryDetails);
    }

    private EntryDetails() {
    }

    @Override
    public final Object a(int methodToInvoke, Object arg0) {
        // The number is shifted down by one, so 1 gives the byte 1 and 7 gives the parser. 2 and
        // any unlisted number end in a NullPointerException from throw null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new EntryDetails();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // This is double-checked locking on a volatile field, so at most one parser is
                // stored and a thread that reads it non-null sees it fully built.
                if (messageParser == null) {
                    synchronized (EntryDetails.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
