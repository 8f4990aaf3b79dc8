/*
 * A message in the protobuf-lite style. Its one dispatch method, a, answers the base class's
 * requests by number with an initialization flag, message info, a new instance, a builder, the
 * shared default instance or a parser made on first use. The static block builds the default
 * instance and registers it before anything else can ask for it.
 */
package unnamed;

/**
 * Where reading of stored examples resumes: valueCase 1 holds a row id, 2 a selection key.
 */
public final class ResumptionPoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ResumptionPoint DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public Object value;
    public int valueCase;

    private ResumptionPoint() {}

    @Override
    public final Object a(int method, Object arg0) {
        // Numbers are shifted by one: a request of 7 reaches case 6 and gets the parser, and a
        // request of 2 or an unknown number falls to default.
        switch (method - 1) {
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
            case 3: {
                return new ResumptionPoint();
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
                    synchronized (ResumptionPoint.class) {
                        parser = PARSER;
                        // PARSER is checked again under the lock so that two threads never each
                        // build a parser. Because PARSER is volatile, later reads outside the lock
                        // see the stored value.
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
        ResumptionPoint instance = new ResumptionPoint();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ResumptionPoint.class, instance);
    }
}
