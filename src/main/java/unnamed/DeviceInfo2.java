package unnamed;

public final class DeviceInfo2 extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0_;
    public String manufacturer_ = "";
    public String model_ = "";
    public String osVersion_ = "";
    public int apiLevel_;
    public int flags_;
    public long totalBytes_;
    public long freeBytes_;
    public int cpuCount_;
    public String locale_ = "";
    public boolean rooted_;
    public long bootTime_;
    public int screenCount_;
    public long uptime_;

    private DeviceInfo2() {
    }

    public static final DeviceInfo2 DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        DeviceInfo2 instance = new DeviceInfo2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo2.class, instance);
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
                        FieldConstants.MANUFACTURER,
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
                        FieldConstants.LOCALE,
                };
                DeviceInfo2 instance = DeviceInfo2.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new DeviceInfo2();

            case 4:
                return new ProtoBuilder(DeviceInfo2.DEFAULT_INSTANCE);

            case 5:
                return DeviceInfo2.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = DeviceInfo2.PARSER;
                if (messageParser == null) {
                    synchronized (DeviceInfo2.class) {
                        messageParser = DeviceInfo2.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DeviceInfo2.DEFAULT_INSTANCE);
                            DeviceInfo2.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
