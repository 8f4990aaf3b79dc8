/*
 * A protobuf-lite message holding an int of flags, a nested MigrationStep, and a list in events_
 * that starts as ProtobufList.EMPTY. One default instance is registered at class initialization.
 * The method a answers runtime requests from it, including message info whose array names
 * Timing.class.
 */
package unnamed;

public final class MigrationReport extends GeneratedMessageLite
        implements MessageLiteOrBuilder {

    public int flags_;
    /**
     * The step is null until assigned, since it has no initializer.
     */
    public MigrationStep step_;
    /**
     * Each new report starts on the shared ProtobufList.EMPTY object rather than a list of its
     * own.
     */
    public ProtobufList events_ = ProtobufList.EMPTY;

    private MigrationReport() {
    }

    public static final MigrationReport DEFAULT_INSTANCE;

    private static volatile MessageParser PARSER;

    static {
        MigrationReport instance = new MigrationReport();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(MigrationReport.class, instance);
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
                        Timing.class,
                };
                MigrationReport instance = MigrationReport.DEFAULT_INSTANCE;
                return new MessageInfoFactory(instance,
                        "",
                        objArr);

            case 3:
                return new MigrationReport();

            case 4:
                return new ProtoBuilder(MigrationReport.DEFAULT_INSTANCE);

            case 5:
                return MigrationReport.DEFAULT_INSTANCE;

            case 6:
                // A non-null read skips the lock entirely.
                MessageParser messageParser = MigrationReport.PARSER;
                if (messageParser == null) {
                    synchronized (MigrationReport.class) {
                        messageParser = MigrationReport.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(MigrationReport.DEFAULT_INSTANCE);
                            MigrationReport.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
        throw null;
    }
}
