/*
 * A protobuf-lite delete-by-range request holding a presence-tracked time range and a list of data
 * type entries. The static block registers the default instance. The dispatch method a returns
 * that instance, along with new instances, builders and a parser built on first use.
 */
package unnamed;

/**
 * A delete-by-range request: the data types and the time range.
 */
public final class FilterProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FilterProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public TimeRange timeRange;
    /** DataTypeProto entries. */
    public ProtobufList dataTypes;
    public int bitField0;

    /**
     * Only the list gets a default here; timeRange stays null and bitField0 stays 0 until set.
     */
    private FilterProto() {
        this.dataTypes = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Operation numbers are shifted down by 1: 1 and 3 to 7 map to cases 0 and 2 to 6, and
        // everything else throws a NullPointerException.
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
                return new FilterProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // A second read under the class lock keeps concurrent first calls from building
                // two parsers.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FilterProto.class) {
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
        FilterProto instance = new FilterProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FilterProto.class, instance);
    }
}
