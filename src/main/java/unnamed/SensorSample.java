/*
 * Protocol-buffer lite message with one default instance, registered with GeneratedMessageLite
 * when the class loads. The runtime calls the dispatch method a to get that instance, new
 * instances, builders, field metadata and the parser.
 */
package unnamed;

public final class SensorSample extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final SensorSample DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public int flags;
    public Timestamp items;
    public long startTime;
    public float ratio;

    static {
        SensorSample sample = new SensorSample();
        DEFAULT_INSTANCE = sample;
        GeneratedMessageLite.registerDefaultInstance(SensorSample.class, sample);
    }

    private SensorSample() {
    }

    @Override
    public final Object a(int methodToInvoke, Object arg) {
        // The argument is shifted down by one. Argument 1 returns the byte 1, 3 the message info,
        // 4 a new instance, 5 a builder, 6 the default instance and 7 the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {"", "", "", ""};
                SensorSample defaultInstance = SensorSample.DEFAULT_INSTANCE;
                return new MessageInfoFactory(defaultInstance,
                        "",
                        fieldInfo);
            case 3:
                return new SensorSample();
            case 4:
                return new ProtoBuilder(SensorSample.DEFAULT_INSTANCE);
            case 5:
                return SensorSample.DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read once without a lock. Only when it is null is it
                // checked again and created under the class lock, so concurrent callers share one
                // DefaultInstanceParser.
                MessageParser parser = SensorSample.PARSER;
                if (parser == null) {
                    synchronized (SensorSample.class) {
                        MessageParser parser1 = SensorSample.PARSER;
                        if (parser1 == null) {
                            parser1 = new DefaultInstanceParser(SensorSample.DEFAULT_INSTANCE);
                            SensorSample.PARSER = parser1;
                        }
                        return parser1;
                    }
                }
                return parser;
            default:
                // Unlisted arguments end here, and throw null raises NullPointerException.
                throw null;
        }
    }
}
