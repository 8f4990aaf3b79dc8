/*
 * A protobuf-lite message mapping attribute names to selectors for one logged example. A static
 * block registers its single default instance. The dispatch method a hands the runtime that
 * instance, fresh empty copies, builders and a parser built only on first request.
 */
package unnamed;

/** The named values of one logged example: attribute name to a selector (a SelectorProto). */
public final class ExampleAttributes extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final ExampleAttributes DEFAULT_INSTANCE;
    /**
     * Every constructed instance, the default one included, starts with
     * MapFieldLite.EMPTY_MAP_FIELD rather than null.
     */
    public MapFieldLite attributes;

    static {
        GeneratedMessageLite.registerDefaultInstance(ExampleAttributes.class, DEFAULT_INSTANCE = new ExampleAttributes());
    }

    private ExampleAttributes() {
        this.attributes = MapFieldLite.EMPTY_MAP_FIELD;
    }

    @Override
    public final Object a(int operation, Object arg) {
        // Subtracting 1 sends operation 1 to case 0 and operation 7 to case 6; operation 2, like
        // any number outside 1 to 7, reaches the default and throws a NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ExampleAttributes();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExampleAttributes.class) {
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
