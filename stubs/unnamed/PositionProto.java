// Stand-in for the visual-element logging library's position message (an element's index in a list): only the members this app calls.
package unnamed;

public final class PositionProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final PositionProto defaultInstance;
    /** Bit 1: {@link #position} is set. */
    public int bitField;
    public int position;

    static {
        GeneratedMessageLite.registerDefaultInstance(PositionProto.class, defaultInstance = new PositionProto());
    }

    private PositionProto() {
    }

    @Override
    public final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // No fields are listed here, whereas a generated message's info names its fields
                // (here bitField and position) for the codec.
                return new MessageInfoFactory(defaultInstance, "", new Object[0]);
            case 3:
                return new PositionProto();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (PositionProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
