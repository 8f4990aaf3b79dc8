/*
 * A protobuf-lite message of migration statistics: int, long and boolean values, a name string, a
 * nested DeviceMetrics and an IntList in extras. The constructor sets extras to the shared empty
 * list, and class initialization registers one default instance built that way. The method a
 * answers runtime requests from it. Message info comes from a fresh array that mixes
 * FieldConstants entries with DataTypeValidator.INSTANCE, and the parser is made once and shared.
 */
package unnamed;

public final class MigrationStats extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0;
    public int version;
    public long startTime;
    public long endTime;
    public long durationMs;
    /**
     * workerInfo has no initializer, so it is null on new instances, while name starts as an empty
     * string.
     */
    public DeviceMetrics workerInfo;
    public boolean succeeded;
    public int status;
    public int errorType_;
    public String name = "";
    public int retries;
    public long bytesMoved;
    public IntList extras;
    public int workerCount;
    public int handlerCount;
    /** The status code of a failed call (bit 0x20 of bitField0). */
    public int batchSize;
    /** The retry delay in milliseconds (bit 0x1000 of version). */
    public long elapsedMs;

    private MigrationStats() {
        // extras is set here rather than at its declaration, so every instance made through this
        // constructor, including DEFAULT_INSTANCE, starts out sharing IntList.EMPTY_LIST.
        this.extras = IntList.EMPTY_LIST;
    }

    public static final MigrationStats DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        MigrationStats instance = new MigrationStats();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MigrationStats.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // The array holds four FieldConstants entries (the version, status, error type and
                // worker state ones) and a single DataTypeValidator.INSTANCE.
                Object[] objArr = new Object[]{
                        "",
                        "",
                        FieldConstants.STATS_VERSION,
                        "",
                        "",
                        FieldConstants.STATS_STATUS,
                        "",
                        "",
                        "",
                        DataTypeValidator.INSTANCE,
                        "",
                        FieldConstants.STATS_ERROR_TYPE,
                        "",
                        FieldConstants.STATS_WORKER_STATE,
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                MigrationStats instance = MigrationStats.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new MigrationStats();

            case 4:
                return new ProtoBuilder(MigrationStats.DEFAULT_INSTANCE);

            case 5:
                return MigrationStats.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = MigrationStats.PARSER;
                if (messageParser == null) {
                    synchronized (MigrationStats.class) {
                        messageParser = MigrationStats.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(MigrationStats.DEFAULT_INSTANCE);
                            MigrationStats.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        // Unhandled request numbers end in a NullPointerException.
        throw null;
    }
}
