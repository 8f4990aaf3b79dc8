/*
 * A protobuf-lite message pairing a key string with a value string, plus an int named bitField0_.
 * Class initialization creates and registers its one default instance. For each runtime request,
 * the method a returns one of the following: a constant byte, message info, a new Identifier, a
 * builder, that default instance, or a parser made on first demand.
 */
package unnamed;

public final class Identifier extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0_;
    /**
     * Both strings start empty, not null, on a newly constructed instance.
     */
    public String key_ = "";
    public String value_ = "";

    private Identifier() {
    }

    public static final Identifier DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        Identifier instance = new Identifier();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Identifier.class, instance);
    }

    // Answers the protobuf-lite runtime's requests, keyed by method ordinal + 1.
    @Override
    public final Object a(int methodToInvoke, Object arg0) {

        // Only shifted values 0 and 2 through 6 have cases; request 1, for example, drops through
        // to the throw.
        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 2:
                Object[] objArr = new Object[]{
                        "",
                        "",
                        ""
                };
                Identifier instance = Identifier.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new Identifier();

            case 4:
                return new ProtoBuilder(Identifier.DEFAULT_INSTANCE);

            case 5:
                return Identifier.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = Identifier.PARSER;
                if (messageParser == null) {
                    synchronized (Identifier.class) {
                        messageParser = Identifier.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(Identifier.DEFAULT_INSTANCE);
                            // The volatile write publishes a fully built parser to threads that
                            // read PARSER without the lock.
                            Identifier.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
