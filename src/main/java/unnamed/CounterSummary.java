/*
 * A protobuf-lite message with an int named bitField0_ and three int counts, all zero on a new
 * instance. Class initialization registers one default instance. The method a answers runtime
 * requests from it, creating a new empty message or builder on each call and a parser only once.
 */
package unnamed;

public final class CounterSummary extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0_;

    public int firstCount_;

    public int secondCount_;

    public int thirdCount_;

    private CounterSummary() {
    }

    public static final CounterSummary DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        CounterSummary instance = new CounterSummary();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CounterSummary.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // A fresh array is built on each request for message info, so callers never share
                // one another's copy; it goes to MessageInfoFactory together with the default
                // instance.
                Object[] objArr = new Object[]{
                        "",
                        "",
                        FieldConstants.FIRST_COUNT,
                        "",
                        FieldConstants.SECOND_COUNT,
                        "",
                        FieldConstants.THIRD_COUNT
                };
                CounterSummary instance = CounterSummary.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new CounterSummary();

            case 4:
                return new ProtoBuilder(CounterSummary.DEFAULT_INSTANCE);

            case 5:
                return CounterSummary.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = CounterSummary.PARSER;
                if (messageParser == null) {
                    synchronized (CounterSummary.class) {
                        messageParser = CounterSummary.PARSER;
                        if (messageParser == null) {
                            // The parser wraps DEFAULT_INSTANCE, which the static block assigns
                            // before registering it.
                            messageParser = new DefaultInstanceParser(CounterSummary.DEFAULT_INSTANCE);
                            CounterSummary.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
