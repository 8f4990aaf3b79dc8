/*
 * A protobuf-lite request naming an exercise session by uid and, for an upsert, carrying the route
 * as raw bytes, with presence bits kept in bitField0. The static block registers the default
 * instance. The dispatch method a returns that instance along with new instances, builders and a
 * once-built parser.
 */
package unnamed;

/**
 * An exercise route request: the session it belongs to and, for an upsert, the route.
 */
public final class ExerciseRouteProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ExerciseRouteProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String sessionUid;
    /** Bit 2. */
    public ByteString route;
    public int bitField0;

    /**
     * Defaults are the empty string and ByteString.EMPTY, never null, so an unset field reads as
     * empty while bitField0 stays 0.
     */
    private ExerciseRouteProto() {
        this.sessionUid = "";
        this.route = ByteString.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ExerciseRouteProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Lazily made: the second check inside the class lock keeps racing threads from
                // each building their own parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseRouteProto.class) {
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
        ExerciseRouteProto instance = new ExerciseRouteProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ExerciseRouteProto.class, instance);
    }
}
