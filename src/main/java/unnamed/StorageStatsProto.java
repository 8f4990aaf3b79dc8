/*
 * A protobuf-lite message of eleven long fields, five sizes and six deltas, whose presence is
 * recorded in bitField. The a method hands the message runtime its info, fresh instances, a
 * builder, the shared default and a lazily made parser. The static block registers the default
 * instance once at class load.
 */
package unnamed;

/**
 * Logged storage statistics: rounded sizes and, after at least 12 hours, per-day changes.
 */
public final class StorageStatsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final StorageStatsProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public long databaseBytes;
    /** Bit 2. */
    public long intervalBytes;
    /** Bit 4. */
    public long sampleBytes;
    /** Bit 8. */
    public long seriesBytes;
    /** Bit 0x10. */
    public long changeLogBytes;
    /** Bit 0x20. */
    public long databaseDelta;
    /** Bit 0x40. */
    public long intervalDelta;
    /** Bit 0x80. */
    public long sampleDelta;
    /** Bit 0x100. */
    public long seriesDelta;
    /** Bit 0x200. */
    public long changeLogDelta;
    /** Bit 0x400. */
    public long otherDelta;
    /**
     * Bits run from 1 for databaseBytes to 0x400 for otherDelta; setting only the five byte sizes
     * gives 0x1F, and all eleven gives 0x7FF.
     */
    public int bitField;

    /**
     * Private, so instances come only from the static block and from code 3 of a.
     */
    private StorageStatsProto() {}

    @Override
    public final Object a(int method, Object arg0) {
        // Same dispatch as the other messages here: the code has 1 subtracted, codes 0 and 2 to 6
        // are served, and any other throws.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""}
                );
            }
            case 3: {
                return new StorageStatsProto();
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
                    synchronized (StorageStatsProto.class) {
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
        StorageStatsProto instance = new StorageStatsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StorageStatsProto.class, instance);
    }
}
