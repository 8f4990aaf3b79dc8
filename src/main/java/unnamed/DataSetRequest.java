/*
 * Defines a message type with the same two list fields as DataSet, an int list and a list of
 * entries. Its info array names DataSet.class where DataSet names this class, so the two types
 * refer to each other. The private constructor, the default instance registered in the static
 * block, and the kind dispatch in `a` follow the same sequence as in DataSet.
 */
package unnamed;

public final class DataSetRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataSetRequest DEFAULT_INSTANCE = new DataSetRequest();
    public IntList metadata;
    public ProtobufList entries;

    /**
     * Empty list constants replace null, so callers can read either list on a fresh instance
     * without a null check.
     */
    private DataSetRequest() {
        this.metadata = IntList.EMPTY_LIST;
        this.entries = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int type, Object other) {
        switch (type - 1) {
            case 0:
                return (byte) 1;

            case 2:
                // The info array holds the shared entry verifier and the DataSet class among its
                // string entries.
                Object[] objArr = new Object[]{"", FieldConstants.ENTRY_ENUM_VERIFIER, "", DataSet.class};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DataSetRequest();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking on the volatile PARSER. The unlocked read skips
                // synchronization once the parser exists. The second read inside the lock stops
                // two threads from each creating and storing a parser.
                Object obj = PARSER;
                if (obj == null) {
                    Class cls = DataSetRequest.class;
                    synchronized (cls) {
                        MessageParser messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceParser defaultInstanceParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser = defaultInstanceParser;

                        }
                        return messageParser;

                    }
                }

                return obj;

            default:
                throw null;
        }


    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DataSetRequest.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser PARSER;
}
