/*
 * Defines an empty lite protobuf message whose only behavior is the generated dispatch method a,
 * answering the runtime's requests for its default instance, builder, schema and parser. The
 * single shared default instance is registered in a static block so the runtime can find it by
 * class.
 */
package unnamed;

/** The message that Attachment and IdList list as their repeated element type (its fields are not read by the app). */
public final class TargetRef extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final TargetRef DEFAULT_INSTANCE;

    static {
        GeneratedMessageLite.registerDefaultInstance(TargetRef.class, DEFAULT_INSTANCE = new TargetRef());
    }

    private TargetRef() {
    }

    @Override
    public final Object a(int operation, Object arg) {
        // Operations arrive one-based; shifting by one lets the cases start at zero, and any value
        // without a case reaches the default, where throw null raises a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // An empty field table: the message declares no fields.
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new TargetRef();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation; the volatile field makes a parser built by one
                // thread fully visible to others without locking on later calls.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TargetRef.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
