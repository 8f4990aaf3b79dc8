/*
 * Lite protobuf message naming one aggregate: a field name and an aggregation type as strings,
 * with presence bits in bitField0. Its a method answers the runtime's requests for initialisation
 * state, schema info, a new instance, a builder, the default instance and the shared parser.
 */
package unnamed;

/**
 * One aggregate of an AggregateRequestProto: the metric field and its aggregation ("duration",
 * "count", "total", "avg", "max" or "min").
 */
public final class AggregateSpecProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AggregateSpecProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String fieldName;
    /** Bit 2. */
    public String aggregationType;
    public int bitField0;

    /**
     * Strings start empty, so an unset field reads as "" rather than null.
     */
    private AggregateSpecProto() {
        this.fieldName = "";
        this.aggregationType = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Cases are the method code minus one. A code with no case, such as 2, reaches default and
        // throws a NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""}
                );
            }
            case 3: {
                return new AggregateSpecProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile field, so the parser is created once and
                // then shared by all threads.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AggregateSpecProto.class) {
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
        // Runs at class load and registers the default instance, so the runtime can find it by
        // class.
        AggregateSpecProto instance = new AggregateSpecProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AggregateSpecProto.class, instance);
    }
}
