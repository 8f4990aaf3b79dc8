/*
 * A protobuf-lite message logging one permission request: the calling package and two lists of
 * requested permission types. Like PermissionProto, it answers the runtime through the dispatch
 * method a, which returns its default instance, builder, new instances or a lazily built parser.
 */
package unnamed;

/**
 * Logged permission request: the calling package (c, bit 1 of b) and the requested permission
 * types (d, e).
 */
public final class PermissionRequestLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PermissionRequestLog DEFAULT_INSTANCE;
    /**
     * Built on first request only; volatile so other threads see the finished parser.
     */
    private static volatile MessageParser PARSER;

    public String c;
    public IntList d;
    public IntList e;
    /**
     * Presence bits, where bit 1 marks c as set.
     */
    public int b;

    private PermissionRequestLog() {
        // New messages start with an empty package name and the shared empty lists, never null.
        this.c = "";
        this.d = IntList.EMPTY_LIST;
        this.e = IntList.EMPTY_LIST;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Request 1 maps to case 0.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""}
                );
            }
            case 3: {
                return new PermissionRequestLog();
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
                    synchronized (PermissionRequestLog.class) {
                        // Read again under the lock, so only one parser is ever built.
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
        PermissionRequestLog instance = new PermissionRequestLog();
        DEFAULT_INSTANCE = instance;
        // Registered after DEFAULT_INSTANCE is assigned, so lookups by class find it set.
        GeneratedMessageLite.registerDefaultInstance(PermissionRequestLog.class, instance);
    }
}
