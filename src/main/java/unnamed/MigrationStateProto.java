/*
 * Protobuf-lite message for migration state: start time and duration in milliseconds, a completed
 * flag and three string-to-long count maps. LongFieldSetter and ProtoCounterUpdater update it by
 * copying it into a builder, writing fields and presence bits, and building a new message.
 */
package unnamed;

public final class MigrationStateProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final MigrationStateProto DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    public int bitField;
    public boolean completed;
    public long durationMillis;
    /**
     * Maps start as the shared empty map field; ProtoCounterUpdater swaps in a mutableCopy before
     * putting entries.
     */
    public MapFieldLite entityCounts = MapFieldLite.EMPTY_MAP_FIELD;
    public MapFieldLite extraCounts = MapFieldLite.EMPTY_MAP_FIELD;
    public MapFieldLite progressCounts = MapFieldLite.EMPTY_MAP_FIELD;
    public long startTimeMillis;

    static {
        MigrationStateProto migrationStateProto = new MigrationStateProto();
        DEFAULT_INSTANCE = migrationStateProto;
        GeneratedMessageLite.registerDefaultInstance(MigrationStateProto.class, migrationStateProto);
    }

    private MigrationStateProto() {
    }

    @Override
    public final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            // The three map entry specs appear in the message info next to the field descriptions,
            // one for each map field.
            Object[] objArr = {"", "", "", KeyColumnSpec.columnSpec, "", NameColumnSpec.columnSpec, "", ValueColumnSpec.columnSpec, "", ""};
            MigrationStateProto migrationStateProto = DEFAULT_INSTANCE;
            return new MessageInfoFactory(migrationStateProto, "", objArr);
        } else if (i2 == 3) {
            return new MigrationStateProto();
        } else {
            if (i2 == 4) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                if (i2 != 6) {
                    throw null;
                }
                // The parser is created lazily, with a lock on the class so that only one parser
                // is published.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (MigrationStateProto.class) {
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
    }
}
