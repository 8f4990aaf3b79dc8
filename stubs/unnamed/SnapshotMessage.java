// Stand-in for the metrics library's metric snapshot message.
package unnamed;

public final class SnapshotMessage extends ExtendableMessageBase implements MessageLiteOrBuilder {
    public static final SnapshotMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /**
     * Public and set directly; a generated message keeps fields private behind getters.
     */
    public int presenceBits;
    public SnapshotPayload payload;
    public int bitField;

    private SnapshotMessage() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new SnapshotMessage();
            }
            case 4: {
                // A plain extendable builder, without the field setters a generated Builder type
                // adds.
                return new ExtendableBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SnapshotMessage.class) {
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
        SnapshotMessage instance = new SnapshotMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SnapshotMessage.class, instance);
    }
}
