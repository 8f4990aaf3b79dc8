/*
 * A protobuf-lite message pairing a label string with a long duration and an int count, plus an
 * int named bitField0_; MigrationReport names this class in its message info. Class initialization
 * registers one default instance. The method a answers runtime requests from it, with a parser
 * created on first use and reused after that.
 */
package unnamed;

public final class Timing extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0_;
    /**
     * A fresh Timing holds an empty label, zero duration and zero count.
     */
    public String label_ = "";
    public long durationMs_;
    public int count_;

    private Timing() {
    }

    public static final Timing DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        Timing instance = new Timing();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Timing.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[]{
                        "",
                        "",
                        "",
                        ""
                };
                Timing instance = Timing.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                // Unlike case 5, this gives each caller its own instance.
                return new Timing();

            case 4:
                return new ProtoBuilder(Timing.DEFAULT_INSTANCE);

            case 5:
                return Timing.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = Timing.PARSER;
                if (messageParser == null) {
                    synchronized (Timing.class) {
                        messageParser = Timing.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(Timing.DEFAULT_INSTANCE);
                            Timing.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        // Any request number outside the handled ones throws a NullPointerException here.
        throw null;
    }
}
