/*
 * A protobuf-lite message holding a bit field, a data type id, and the entry id, package name and
 * app name; the strings start empty rather than null. The static block registers the shared
 * default instance, and the generated runtime reaches everything else through a().
 */
package unnamed;

public final class DataEntryDetailsState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Volatile, so the double-checked locking in a() hands other threads a fully built parser.
     */
    private static volatile MessageParser parser;
    public static final DataEntryDetailsState DEFAULT_INSTANCE = new DataEntryDetailsState();

    public int bitField;
    public int dataTypeId;
    public String entryId = "";
    public String packageName = "";
    public String appName = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(DataEntryDetailsState.class, DEFAULT_INSTANCE);
    }

    private DataEntryDetailsState() {
    }

    // Protobuf-lite entry point for the message's generated operations.
    @Override
    public final Object a(int i, Object o) {
        // The operation code minus one picks the case: 1 returns the byte 1, 3 the message info, 4
        // a new message, 5 a builder, 6 the default instance and 7 the parser. Any other code
        // throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""});
            case 3:
                return new DataEntryDetailsState();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser obj = parser;
                if (obj == null) {
                    // The field is checked again under the class lock, so when two threads race
                    // only one parser is created and both of them return it.
                    synchronized (DataEntryDetailsState.class) {
                        obj = parser;
                        if (obj == null) {
                            obj = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = obj;
                        }
                    }
                }
                return obj;
            default:
                throw null;
        }
    }
}
