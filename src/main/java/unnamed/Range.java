/*
 * Holds a start, an end and a bit word as a lite message, answering numbered requests through a
 * like the other messages here.
 */
package unnamed;

public final class Range extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final Range DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int start;
    public int end;
    public int bitField0_;

    private Range() {}

    @Override
    public final Object a(int method, Object arg0) {
        // Each request maps to its case number plus one: 4 makes a new Range, 5 a builder, 6
        // returns DEFAULT_INSTANCE, 7 the shared parser, 1 the initialized flag 1 and 3 the info
        // table.
        switch (method - 1) {
            case 3: {
                return new Range();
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
                    synchronized (Range.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ""}
                );
            }
            default:
                throw null;
        }
    }

    static {
        // Class initialization runs this once, so every later request sees the same registered
        // DEFAULT_INSTANCE.
        Range instance = new Range();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Range.class, instance);
    }
}
