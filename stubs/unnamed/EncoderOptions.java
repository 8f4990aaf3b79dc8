// Stand-in for the encoder options message (its compression setting): only the members this app calls.
package unnamed;

public final class EncoderOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final EncoderOptions defaultInstance;
    public int compression;
    public int bitField;

    static {
        GeneratedMessageLite.registerDefaultInstance(EncoderOptions.class, defaultInstance = new EncoderOptions());
    }

    private EncoderOptions() {
    }

    @Override
    public final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // This message info names no fields, so the compression and bitField fields are
                // not described to the runtime, unlike a generated protobuf-lite message, whose
                // info lists each field.
                return new MessageInfoFactory(defaultInstance, "", new Object[0]);
            case 3:
                return new EncoderOptions();
            case 4:
                return new ProtoBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (EncoderOptions.class) {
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
