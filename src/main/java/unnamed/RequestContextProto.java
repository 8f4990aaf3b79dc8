/*
 * Holds the caller's identity as a lite protocol message with four fields, whose presence is
 * tracked by bits in bitField0, and one shared default instance. The dispatch method a answers the
 * message framework's queries by number. The static block builds and registers the default
 * instance before any of those queries can run.
 */
package unnamed;

/**
 * Who is calling: the client's package, its SDK version, the permission token it holds and whether it runs in the foreground.
 */
public final class RequestContextProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final RequestContextProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String callingPackage;
    /** Bit 2. */
    public int sdkVersion;
    /** Bit 4. */
    public String permissionToken;
    /** Bit 8. */
    public boolean isInForeground;
    public int bitField0;

    /**
     * Text fields start empty rather than null, so whether a field is set is told by bitField0,
     * not by the string.
     */
    private RequestContextProto() {
        this.callingPackage = "";
        this.permissionToken = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new RequestContextProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock keeps two threads from each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (RequestContextProto.class) {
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
        RequestContextProto instance = new RequestContextProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RequestContextProto.class, instance);
    }
}
