package unnamed;

/**
 * An aggregate read from a client: specs and data-origin filters over a time range, optionally
 * grouped by a fixed duration (bit 2) or a calendar period (bit 4).
 */
public final class AggregateRequestProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AggregateRequestProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public TimeRange timeRange;
    /** AggregateSpecProto entries. */
    public ProtobufList specs;
    /** DataFilterProto entries. */
    public ProtobufList filters;
    /** Bit 2: group length in milliseconds. */
    public long durationMillis;
    /** Bit 4: ISO-8601 period of each group, such as "P1D". */
    public String period;
    public int bitField0;

    private AggregateRequestProto() {
        this.specs = ProtobufList.EMPTY;
        this.filters = ProtobufList.EMPTY;
        this.period = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", ""}
                );
            }
            case 3: {
                return new AggregateRequestProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AggregateRequestProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        AggregateRequestProto instance = new AggregateRequestProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AggregateRequestProto.class, instance);
    }
}
