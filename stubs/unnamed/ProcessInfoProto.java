// Stand-in for the performance library's process-snapshot message: only the members this app calls.
package unnamed;

/** One snapshot of this process: CPU time, foreground state, threads, OOM score and component. */
public final class ProcessInfoProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final ProcessInfoProto DEFAULT_INSTANCE;
    /** Presence bits: 1 CPU time, 2 foreground, 4 threads, 8 (unused), 16 OOM score, 32 name. */
    public int bitField0;
    public long elapsedCpuTime;
    public boolean foreground;
    public int threadCount;
    public int oomScoreAdj;
    public String processName = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ProcessInfoProto.class, DEFAULT_INSTANCE = new ProcessInfoProto());
    }

    private ProcessInfoProto() {
    }

    @Override
    public final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProcessInfoProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProcessInfoProto.class) {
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
}
