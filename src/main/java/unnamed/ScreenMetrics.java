/*
 * A protobuf-lite message of screen values: int width, height, dpi and orientation, float density
 * and scale, and an int named bitField0_, all zero on a new instance. Class initialization
 * registers the one default instance. The method a answers runtime requests from it, returning new
 * messages and builders on each call and one shared parser.
 */
package unnamed;

public final class ScreenMetrics extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0_;
    public int width_;
    public int height_;
    /**
     * Float fields default to 0.0f, so a fresh message reports zero density and scale.
     */
    public float density_;
    public float scale_;
    public int dpi_;
    public int orientation_;

    private ScreenMetrics() {
    }

    public static final ScreenMetrics DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        ScreenMetrics instance = new ScreenMetrics();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ScreenMetrics.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                // Seven entries, rebuilt on each request, are passed with DEFAULT_INSTANCE to
                // MessageInfoFactory.
                Object[] objArr = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                ScreenMetrics instance = ScreenMetrics.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new ScreenMetrics();

            case 4:
                return new ProtoBuilder(ScreenMetrics.DEFAULT_INSTANCE);

            case 5:
                return ScreenMetrics.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = ScreenMetrics.PARSER;
                // PARSER is checked first without the lock, so reads after the parser exists do
                // not contend for it.
                if (messageParser == null) {
                    synchronized (ScreenMetrics.class) {
                        messageParser = ScreenMetrics.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(ScreenMetrics.DEFAULT_INSTANCE);
                            ScreenMetrics.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
