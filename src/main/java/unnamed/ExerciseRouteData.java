/*
 * A protobuf-lite message holding an exercise route as six lists of point values. The static block
 * at the end creates and registers the default instance. The dispatch method a returns that
 * instance, fresh empty instances or builders, or a parser made once on first request.
 */
package unnamed;

/**
 * An exercise route as the client protocol carries it: its location points as parallel lists,
 * one entry per point. Altitude and accuracies are NaN where a point has none.
 */
public final class ExerciseRouteData extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ExerciseRouteData DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Epoch milliseconds of each point. */
    public ProtobufList timesMillis;
    public ProtobufList latitudes;
    public ProtobufList longitudes;
    /** Meters. */
    public ProtobufList altitudes;
    public ProtobufList horizontalAccuracies;
    public ProtobufList verticalAccuracies;

    /**
     * All six lists start as ProtobufList.EMPTY, so a fresh message holds zero points and no list
     * is ever null.
     */
    private ExerciseRouteData() {
        this.timesMillis = ProtobufList.EMPTY;
        this.latitudes = ProtobufList.EMPTY;
        this.longitudes = ProtobufList.EMPTY;
        this.altitudes = ProtobufList.EMPTY;
        this.horizontalAccuracies = ProtobufList.EMPTY;
        this.verticalAccuracies = ProtobufList.EMPTY;
    }

    @Override
    public final Object a(int method, Object arg) {
        // The switch works on method minus 1: method 6 lands on case 5 and returns
        // DEFAULT_INSTANCE, method 7 on case 6 and returns the parser; method 2 and numbers
        // outside 1 to 7 throw a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[] {""});
            case 3:
                return new ExerciseRouteData();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Checked twice, outside and inside the class lock, so concurrent first calls
                // build one shared parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExerciseRouteData.class) {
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

    static {
        // Static initialisers run in textual order, so this block at the end is what assigns
        // DEFAULT_INSTANCE. The object registered here is the one case 5 returns.
        ExerciseRouteData instance = new ExerciseRouteData();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ExerciseRouteData.class, instance);
    }
}
