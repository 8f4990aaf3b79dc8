/*
 * A protobuf-lite message naming a step by an int index and a string name, beside an int named
 * bitField0_. Class initialization creates and registers its default instance. The method a
 * answers each runtime request with one of the following: a constant byte, message info from a new
 * array, a new empty step, a builder, the default, or the lazily built parser.
 */
package unnamed;

public final class MigrationStep extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int bitField0_;
    public int index_;
    /**
     * name starts as an empty string, so a fresh step holds index 0 and an empty name.
     */
    public String name_ = "";

    private MigrationStep() {
    }

    public static final MigrationStep DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        MigrationStep instance = new MigrationStep();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MigrationStep.class, instance);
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
                        ""
                };
                MigrationStep instance = MigrationStep.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new MigrationStep();

            case 4:
                return new ProtoBuilder(MigrationStep.DEFAULT_INSTANCE);

            case 5:
                return MigrationStep.DEFAULT_INSTANCE;

            case 6:
                MessageParser messageParser = MigrationStep.PARSER;
                if (messageParser == null) {
                    // Locking on the class object serializes first-time construction, and the
                    // recheck inside the lock stops a second parser from replacing the first.
                    synchronized (MigrationStep.class) {
                        messageParser = MigrationStep.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(MigrationStep.DEFAULT_INSTANCE);
                            MigrationStep.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
