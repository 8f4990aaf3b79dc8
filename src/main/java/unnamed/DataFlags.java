/*
 * Wraps one int of flag bits in a lite message whose method a, switched on the call number minus
 * one, returns a fixed byte, message info, new instances, a builder, the shared default instance
 * or a lazily made parser.
 */
package unnamed;

/** A message of flag bits; bit 2048 of bitField0 is the one the app tests. */
public final class DataFlags extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Built in the field initializer, so it exists before the static block registers it.
     */
    public static final DataFlags DEFAULT_INSTANCE = new DataFlags();
    public int bitField0;
    private static volatile MessageParser PARSER;

    private DataFlags() {
    }

    @Override
    public final java.lang.Object a(int methodToInvoke, java.lang.Object arg0) {
        // Call number 2, and any number with no case, reaches default, where throw null raises a
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                java.lang.Object[] objects = {""};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DataFlags();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataFlags.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DataFlags.class, DEFAULT_INSTANCE);
    }
}
