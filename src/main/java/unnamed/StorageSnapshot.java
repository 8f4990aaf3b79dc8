/*
 * A protobuf-lite message whose fields are set directly, with bitField recording which of them
 * hold a value. Its a method serves the message runtime with message info, new instances,
 * builders, the default instance and the parser. The default instance is made and registered once
 * when the class loads.
 */
package unnamed;

/**
 * Database and table sizes in bytes at one time; the previous snapshot is kept to compute daily
 * changes.
 */
public final class StorageSnapshot extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StorageSnapshot DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1: epoch milliseconds. */
    public long timestamp;
    /** Bit 2. */
    public long databaseSize;
    /** Bit 4. */
    public long intervalData;
    /** Bit 8. */
    public long sampleData;
    /** Bit 0x10. */
    public long seriesData;
    /** Bit 0x20. */
    public long changeLog;
    /** Bit 0x40. */
    public long other;
    /**
     * Each field's bit is given in its comment; a snapshot with only timestamp and changeLog set
     * has bitField 0x21, and all seven set gives 0x7F.
     */
    public int bitField;

    private StorageSnapshot() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", ""}
                );
            }
            case 3: {
                return new StorageSnapshot();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (StorageSnapshot.class) {
                        // Rechecked under the lock so only one parser is ever stored, even if
                        // several threads saw null at first.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        // Runs at class load, before any caller can reach DEFAULT_INSTANCE.
        StorageSnapshot instance = new StorageSnapshot();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StorageSnapshot.class, instance);
    }
}
