/*
 * Defines a protobuf-lite message with three int fields and one default instance, which is built
 * and registered with GeneratedMessageLite during class initialization. The runtime calls a with a
 * request number, and each case answers from that default instance: a constant byte, message info,
 * a new empty message, a builder, the default itself, or a parser made on first use.
 */
package unnamed;

public final class BatteryStats extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int level;
    public int drainRate;
    public int temperature;

    private BatteryStats() {
    }

    public static final BatteryStats DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        BatteryStats instance = new BatteryStats();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BatteryStats.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        // Because of the shift by one, request 1 hits case 0 and request 7 hits case 6.
        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[]{
                        "",
                        "",
                        "",
                };
                BatteryStats instance = BatteryStats.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new BatteryStats();

            case 4:
                return new ProtoBuilder(BatteryStats.DEFAULT_INSTANCE);

            case 5:
                return BatteryStats.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = BatteryStats.PARSER;
                if (messageParser == null) {
                    // Re-reading PARSER under the lock stops two racing first callers from
                    // building two parsers.
                    synchronized (BatteryStats.class) {
                        messageParser = BatteryStats.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(BatteryStats.DEFAULT_INSTANCE);
                            BatteryStats.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
