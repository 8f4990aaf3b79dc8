/*
 * Protobuf-lite message that pairs a MigrationNameProto with a MigrationStateProto, with bitField
 * for presence. Loading the class creates a single default instance and registers it with
 * GeneratedMessageLite, and a() answers the runtime's requests for builders, new instances,
 * message info and the parser.
 */
package unnamed;

public final class MigrationEnvelopeProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MigrationEnvelopeProto DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;
    public MigrationNameProto nameInfo;
    public MigrationStateProto state;

    static {
        MigrationEnvelopeProto migrationEnvelopeProto = new MigrationEnvelopeProto();
        DEFAULT_INSTANCE = migrationEnvelopeProto;
        GeneratedMessageLite.registerDefaultInstance(MigrationEnvelopeProto.class, migrationEnvelopeProto);
    }

    private MigrationEnvelopeProto() {
    }

    /**
     * The code minus one picks the result: 0 answers the initialized check with 1, 2 builds
     * message info, 3 makes a new empty message, 4 a builder, 5 returns the default instance and 6
     * the parser.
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
                            // Double-checked locking on the volatile field makes concurrent first
                            // calls share one parser.
                            if (messageParser == null) {
                                synchronized (MigrationEnvelopeProto.class) {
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
                return new MigrationEnvelopeProto();
            }
            Object[] objArr = {"", "", ""};
            MigrationEnvelopeProto migrationEnvelopeProto = DEFAULT_INSTANCE;
            return new MessageInfoFactory(migrationEnvelopeProto, "", objArr);
        }
        return (byte) 1;
    }
}
