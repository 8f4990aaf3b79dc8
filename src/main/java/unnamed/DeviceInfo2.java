/*
 * A protobuf-lite message of device details: ints, longs, a boolean and several string fields.
 * Class initialization builds and registers a single default instance. The method a answers
 * runtime requests with one of the following: a constant byte, message info built from a fresh
 * array, a new DeviceInfo2, a builder, the default instance, or a parser created once under a
 * class lock.
 */
package unnamed;

public final class DeviceInfo2 extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int flags;
    /**
     * Each string field starts as an empty string, so an instance from case 3 holds no null
     * strings until code assigns one.
     */
    public String manufacturer = "";
    public String model = "";
    public String osVersion = "";
    public int apiLevel;
    public int ramClass;
    public long totalBytes;
    public long freeBytes;
    public int cpuCount;
    public String locale = "";
    public boolean rooted_;
    public long bootTime_;
    public int screenCount;
    public long uptime;
    public long usedBytes;
    /** Bit 0x20: the migration state when the event was logged. */
    public int migrationState;
    /** Bit 0x100: whether the platform module must be upgraded before migrating. */
    public boolean moduleUpgradeRequired;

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
                // The array carries FieldConstants.MANUFACTURER and FieldConstants.LOCALE among
                // its entries and is rebuilt on each call.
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
                // Threads enter the synchronized block only while PARSER is still null; later
                // calls return the stored parser at once.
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
        // Requests that match no case surface here as a NullPointerException.
        throw null;
    }
}
