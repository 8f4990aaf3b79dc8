/*
 * A protobuf-lite message for two int counters. Class initialization creates the single default
 * instance and registers it. The dispatch method a builds each of its answers from that instance:
 * message info, builders, the default itself, and one parser that all threads share.
 */
package unnamed;

public final class ConnectionMetrics extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int attempts;
    public int failures;

    private ConnectionMetrics() {
    }

    public static final ConnectionMetrics DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        ConnectionMetrics instance = new ConnectionMetrics();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConnectionMetrics.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                // This answer ignores the instance's fields, so it is the same before and after
                // any field is set.
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[]{
                        "",
                        "",
                        FieldConstants.FAILURES
                };
                ConnectionMetrics instance = ConnectionMetrics.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new ConnectionMetrics();

            case 4:
                return new ProtoBuilder(ConnectionMetrics.DEFAULT_INSTANCE);

            case 5:
                return ConnectionMetrics.DEFAULT_INSTANCE;

            case 6:
                // The volatile read lets the common case, where the parser is already built,
                // return without taking the lock.
                MessageParser messageParser = ConnectionMetrics.PARSER;
                if (messageParser == null) {
                    synchronized (ConnectionMetrics.class) {
                        messageParser = ConnectionMetrics.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(ConnectionMetrics.DEFAULT_INSTANCE);
                            ConnectionMetrics.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        // Requests without a case, such as 2 or 8, end here with a NullPointerException.
        throw null;
    }
}
