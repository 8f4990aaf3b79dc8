/*
 * Holds a timestamp, an active flag, a count and a flags word as a lite message, with the same
 * numbered dispatch in a as the other messages here. Case 0 always reports initialized, and cases
 * 3 to 6 give a new object, a builder around DEFAULT_INSTANCE, DEFAULT_INSTANCE itself and a
 * shared parser.
 */
package unnamed;

public final class CounterState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CounterState DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /**
     * All four fields keep Java defaults (0, false) until set, because the private constructor
     * assigns nothing.
     */
    public long updatedAt;
    public boolean active;
    public int count;
    public int flags;

    private CounterState() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new CounterState();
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
                    synchronized (CounterState.class) {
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
                // The object array has four elements, matching the four declared fields in count.
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""}
                );
            }
            default:
                throw null;
        }
    }

    static {
        CounterState instance = new CounterState();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CounterState.class, instance);
    }
}
