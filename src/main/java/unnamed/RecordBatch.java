/*
 * Declares a protobuf-lite message holding a repeated list of Record3 messages, and registers its
 * default instance when the class loads. As in Record3, the a method serves the runtime's numbered
 * requests, and here the schema info names Record3 as the list's element class.
 * DispatchingFunction kind 0 uses request 5 to get a builder and then appends to records_.
 */
package unnamed;

public final class RecordBatch extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RecordBatch DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, which is replaced by a mutable copy before anything is
     * added to it.
     */
    public ProtobufList records_ = ProtobufList.EMPTY;

    static {
        final RecordBatch defaultInstance = new RecordBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RecordBatch.class, defaultInstance);
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
                
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[] {"", Record3.class});
                
            case 3:
                return new RecordBatch();
                
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
                
            case 5:
                return DEFAULT_INSTANCE;
                
            case 6:
                // The parser is created lazily with double-checked locking.
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (RecordBatch.class) {
                        MessageParser current = PARSER;
                        if (current == null) {
                            current = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = current;
                        }
                        return current;
                    }
                }
                return messageParser;
                
            default:
                // Unknown request codes throw NullPointerException through throw null.
                throw null;
        }
    }

    private RecordBatch() {
    }
    /**
     * Volatile, so a thread reading the lazily created parser outside the lock sees it fully
     * constructed.
     */
    private static volatile MessageParser PARSER;

}
