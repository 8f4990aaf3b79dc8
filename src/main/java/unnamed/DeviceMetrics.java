/*
 * A protobuf-lite message nesting a ScreenMetrics in screen_ next to an int of flags. One default
 * instance is created and registered at class initialization. The method a serves runtime requests
 * from it, including a parser that is built once and then reused.
 */
package unnamed;

public final class DeviceMetrics extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    /**
     * With no initializer, screen_ is null on the default instance and on each message made in
     * case 3, so readers must handle null.
     */
    public ScreenMetrics screen_;
    public int flags_;

    private DeviceMetrics() {
    }

    public static final DeviceMetrics DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        DeviceMetrics instance = new DeviceMetrics();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceMetrics.class, instance);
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
                        ""
                };
                DeviceMetrics instance = DeviceMetrics.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                // Each call returns a separate empty message; only case 5 hands back the shared
                // one.
                return new DeviceMetrics();

            case 4:
                return new ProtoBuilder(DeviceMetrics.DEFAULT_INSTANCE);

            case 5:
                return DeviceMetrics.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = DeviceMetrics.PARSER;
                if (messageParser == null) {
                    synchronized (DeviceMetrics.class) {
                        messageParser = DeviceMetrics.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(DeviceMetrics.DEFAULT_INSTANCE);
                            DeviceMetrics.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
