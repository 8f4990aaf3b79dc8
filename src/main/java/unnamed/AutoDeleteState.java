/*
 * Generated lite message holding one int, step, along with bitField0_. Its field info lists
 * VERIFIER_0, which accepts only the AutoDeleteRange numbers 0 to 3.
 */
package unnamed;

public final class AutoDeleteState extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final AutoDeleteState DEFAULT_INSTANCE = new AutoDeleteState();
    public int bitField0_;
    public int step;

    static  {
        GeneratedMessageLite.registerDefaultInstance(AutoDeleteState.class, DEFAULT_INSTANCE);
    }

    /**
     * step starts at 1 rather than the int default of 0; under AutoDeleteRange numbering, 1 is
     * AUTO_DELETE_RANGE_NEVER.
     */
    private AutoDeleteState() {
        this.step = 1;
    }

    @Override
    public final Object a(int n, Object obj) {
        // Same dispatch as the other messages: key n - 1 picks the initialized flag, field info, a
        // new instance, a builder, the default or the parser, and unlisted keys throw
        // NullPointerException.
        switch(n - 1) {
            case 0:
                return (byte)1;
            case 2: {
                Object[] objArr = {"", "", AutoDeleteRangeVerifier.VERIFIER_0};
                AutoDeleteState autoDeleteState = AutoDeleteState.DEFAULT_INSTANCE;
                return new MessageInfoFactory(autoDeleteState, "", objArr);
            }
            case 3: {
                return new AutoDeleteState();
            }
            case 4: {
                return new ProtoBuilder(AutoDeleteState.DEFAULT_INSTANCE);
            }
            case 5: {
                return AutoDeleteState.DEFAULT_INSTANCE;
            }
            case 6: {
                // The parser is made lazily under the class lock and checked again inside it, so
                // only one is ever stored.
                MessageParser parser = AutoDeleteState.PARSER;
                if(parser == null) {
                    synchronized(AutoDeleteState.class) {
                        parser = AutoDeleteState.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser(AutoDeleteState.DEFAULT_INSTANCE);
                            AutoDeleteState.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
