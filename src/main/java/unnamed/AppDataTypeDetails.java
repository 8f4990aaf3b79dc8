/*
 * Describes one app's data type as a lite protocol message with three string fields and a bit
 * field. Its dispatch method gives the message runtime a default instance, new instance, builder,
 * message info or one shared parser, and the class registers its default instance on load.
 */
package unnamed;

/**
 * Deletion of one data type written by one app.
 */
public final class AppDataTypeDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final AppDataTypeDetails DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String dataTypeName;
    /** Bit 2. */
    public String packageName;
    /** Bit 4. */
    public String appName;
    public int bitField0;

    /**
     * Starts every string field non-null.
     */
    private AppDataTypeDetails() {
        this.dataTypeName = "";
        this.packageName = "";
        this.appName = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Request numbers start at 1, so request 1 hits case 0 and returns 1; request 2 and any
        // unlisted number reach default and throw NullPointerException.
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
                return new AppDataTypeDetails();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile field is read again under the class lock, so racing threads build
                // only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AppDataTypeDetails.class) {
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
        AppDataTypeDetails instance = new AppDataTypeDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(AppDataTypeDetails.class, instance);
    }
}
