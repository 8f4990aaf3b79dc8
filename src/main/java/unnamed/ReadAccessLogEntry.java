/*
 * Holds a changes token as a lite protobuf message: the read position readTime, with bit 1 of
 * bitField0 marking it present, plus repeated data type ids and package filters. The message
 * runtime reaches the class through a(int, Object), which hands out a fresh instance, a builder,
 * the shared default instance or a lazily made parser. The static block creates and registers the
 * default instance when the class loads.
 */
package unnamed;

/**
 * A changes token: the change-log position read so far and what the reader follows.
 */
public final class ReadAccessLogEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReadAccessLogEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1: the last change-log row returned. */
    public long readTime;
    public IntList dataTypeIds;
    /** Package names of the data origins. */
    public ProtobufList packageFilters;
    public int bitField0;

    private ReadAccessLogEntry() {
        // Repeated fields start as the shared empty lists, not null, so a token with nothing set
        // reads as two empty lists.
        this.dataTypeIds = IntList.EMPTY_LIST;
        this.packageFilters = ProtobufList.EMPTY;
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
                        new Object[]{"", "", "", ""}
                );
            }
            case 3: {
                return new ReadAccessLogEntry();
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
                    // PARSER is checked again under the class lock, so two threads racing on first
                    // use store only one parser. Because PARSER is volatile, the stored parser is
                    // visible to other threads.
                    synchronized (ReadAccessLogEntry.class) {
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
        ReadAccessLogEntry instance = new ReadAccessLogEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ReadAccessLogEntry.class, instance);
    }
}
