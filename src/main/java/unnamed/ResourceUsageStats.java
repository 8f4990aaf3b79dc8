/*
 * A protobuf-lite message with four IntList series plus int total and count values. The
 * constructor points all four series at one shared empty list, and class initialization registers
 * a default instance built that way. The method a answers runtime requests from it, giving message
 * info from an array that repeats DataTypeValidator.INSTANCE four times and a parser that is built
 * once.
 */
package unnamed;

public final class ResourceUsageStats extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public IntList firstSeries;
    public IntList secondSeries;
    public IntList thirdSeries;
    public IntList fourthSeries;
    /**
     * total and count start at zero, and nothing here derives them from the series.
     */
    public int total;
    public int count;

    private ResourceUsageStats() {
        // All four fields hold the same IntList.EMPTY_LIST object on a new instance, so
        // firstSeries == fourthSeries is true until one is reassigned.
        IntList b = IntList.EMPTY_LIST;

        this.firstSeries = b;
        this.secondSeries = b;
        this.thirdSeries = b;
        this.fourthSeries = b;
    }

    public static final ResourceUsageStats DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        ResourceUsageStats instance = new ResourceUsageStats();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ResourceUsageStats.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // DataTypeValidator.INSTANCE sits at the third, fifth, seventh and ninth positions
                // of the array.
                Object[] objArr = new Object[]{
                        "",
                        "",
                        DataTypeValidator.INSTANCE,
                        "",
                        DataTypeValidator.INSTANCE,
                        "",
                        DataTypeValidator.INSTANCE,
                        "",
                        DataTypeValidator.INSTANCE,
                        ""
                };
                ResourceUsageStats instance = ResourceUsageStats.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new ResourceUsageStats();

            case 4:
                return new ProtoBuilder(ResourceUsageStats.DEFAULT_INSTANCE);

            case 5:
                return ResourceUsageStats.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = ResourceUsageStats.PARSER;
                if (messageParser == null) {
                    synchronized (ResourceUsageStats.class) {
                        messageParser = ResourceUsageStats.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(ResourceUsageStats.DEFAULT_INSTANCE);
                            ResourceUsageStats.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        // Any request number outside the handled cases throws a NullPointerException here.
        throw null;
    }
}
