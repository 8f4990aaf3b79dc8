/*
 * Protobuf-lite message holding two strings, name and description, with bitField for presence.
 * Loading the class creates and registers its one default instance, and a() returns builders, new
 * instances, message info, the default instance or the parser for the runtime.
 */
package unnamed;

public final class MigrationNameProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MigrationNameProto DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;
    public String description = "";
    public String name = "";

    static {
        MigrationNameProto migrationNameProto = new MigrationNameProto();
        DEFAULT_INSTANCE = migrationNameProto;
        GeneratedMessageLite.registerDefaultInstance(MigrationNameProto.class, migrationNameProto);
    }

    private MigrationNameProto() {
    }

    /**
     * The switch works on the code minus one, so a(5, null) yields a builder and a(6, null) the
     * default instance, the same scheme as the other messages here.
     */
    @Override
    public final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            MessageParser messageParser = parser;
                            // The parser is built lazily, and the second read inside the lock
                            // stops two racing threads from each creating and publishing one.
                            if (messageParser == null) {
                                synchronized (MigrationNameProto.class) {
                                    messageParser = parser;
                                    if (messageParser == null) {
                                        messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        parser = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                return new MigrationNameProto();
            }
            Object[] objArr = {"", "", ""};
            MigrationNameProto migrationNameProto = DEFAULT_INSTANCE;
            return new MessageInfoFactory(migrationNameProto, "", objArr);
        }
        return (byte) 1;
    }
}
