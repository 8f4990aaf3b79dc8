package unnamed;

public final class MigrationEvent extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int version_;
    public CounterSummary startCounts_;
    public ConnectionMetrics handlerCounts_;
    public BatteryStats workerCounts_;
    public DeviceInfo2 deviceInfo_;
    public StorageInfo storageInfo_;
    public String label_ = "";
    public ErrorInfo details_;
    public int bitField0_;
    public RangeValue memoryInfo_;
    public MigrationStats stats_;
    public ResourceUsageStats resourceUsage_;
    public ErrorDetails errorInfo_;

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
                            MigrationEvent.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
