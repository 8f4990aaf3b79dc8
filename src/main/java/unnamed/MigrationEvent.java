/*
 * A protobuf-lite message that gathers many nested messages into one record, next to an int
 * version, int flags and a label string. The nested messages include counter summaries, connection
 * and battery stats, device and storage details, migration and resource statistics, and error
 * details. Class initialization builds and registers the default instance. The method a answers
 * runtime requests from it, making a new event or builder per call and one parser for all.
 */
package unnamed;

public final class MigrationEvent extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int version;
    /**
     * Every nested message field has no initializer, so each is null on the default instance and
     * on new events; only label starts non-null, as an empty string.
     */
    public CounterSummary startCounts;
    public ConnectionMetrics handlerCounts;
    public BatteryStats workerCounts;
    public DeviceInfo2 deviceInfo;
    public StorageInfo storageInfo;
    public String label = "";
    public StorageStatsProto details;
    public int flags;
    public RangeValue memoryInfo;
    public MigrationStats stats;
    public ResourceUsageStats resourceUsage;
    public ErrorDetails errorInfo;
    public CounterState countDetails;
    public PermissionRequestLog permissionRequest;

    private MigrationEvent() {
    }

    public static final MigrationEvent DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        MigrationEvent instance = new MigrationEvent();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MigrationEvent.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // The array is rebuilt on each request and handed with DEFAULT_INSTANCE to
                // MessageInfoFactory.
                Object[] objArr = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                };
                MigrationEvent instance = MigrationEvent.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new MigrationEvent();

            case 4:
                return new ProtoBuilder(MigrationEvent.DEFAULT_INSTANCE);

            case 5:
                return MigrationEvent.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = MigrationEvent.PARSER;
                if (messageParser == null) {
                    synchronized (MigrationEvent.class) {
                        messageParser = MigrationEvent.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(MigrationEvent.DEFAULT_INSTANCE);
                            // The parser is assigned inside the lock, so the second check of any
                            // waiting thread sees it and skips construction.
                            MigrationEvent.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
