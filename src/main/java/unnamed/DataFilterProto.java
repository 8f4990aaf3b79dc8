/*
 * Holds one package-name string in a lite message whose single method, a, serves the message
 * runtime by call number. It returns a fixed byte, message info, a fresh instance, a builder, the
 * shared default instance or a lazily built parser, and each of these is built around the default
 * instance that the static block registers.
 */
package unnamed;

/**
 * A data origin: the package of the app that wrote the data.
 */
public final class DataFilterProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DataFilterProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String packageName;
    public int bitField0;

    private DataFilterProto() {
        // Starts as an empty string rather than null, so a read of an unset name gets an empty
        // string.
        this.packageName = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ""}
                );
            }
            case 3: {
                return new DataFilterProto();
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
                    // Rechecked under the class lock so that two first callers build only one
                    // parser; the volatile field publishes it.
                    synchronized (DataFilterProto.class) {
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
        DataFilterProto instance = new DataFilterProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DataFilterProto.class, instance);
    }
}
