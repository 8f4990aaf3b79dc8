/*
 * Defines a message type with no data fields that keeps a byte for its initialization state. `a`
 * returns that byte for kind 1 and info built from a null array for kind 3. Unlike the classes
 * that throw, it updates the byte in its default branch. Kinds 4 to 7 give instances, a builder,
 * the default instance and a shared parser.
 */
package unnamed;

public final class PresenceFlag extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PresenceFlag DEFAULT_INSTANCE = new PresenceFlag();
    /**
     * Starts at 2, which is neither value the default branch writes, so kind 1 returns 2 until
     * that branch runs.
     */
    private byte memoizedIsInitialized = 2;

    @Override
    public final Object a(int type, Object other) {
        switch (type - 1) {
            case 0:
                // The stored byte is returned boxed as a Byte, so kind 1 can reflect a value
                // recorded earlier by the default branch.
                return this.memoizedIsInitialized;

            case 2:
                // No fields means no info array, so null is passed where the other classes pass
                // their arrays.
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", null);
            case 3:
                return new PresenceFlag();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Object obj = PARSER;
                if (obj == null) {
                    Class cls = PresenceFlag.class;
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
                // Kind 2, and any kind outside 1 to 7, stores 0 when `other` is null and 1
                // otherwise, then returns null. For example, a(2, null) makes later a(1, …) calls
                // return 0.
                this.memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                return null;
        }


    }

    private PresenceFlag() {
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(PresenceFlag.class, DEFAULT_INSTANCE);
    }

    private static volatile MessageParser PARSER;
}
