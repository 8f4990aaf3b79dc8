/*
 * Protobuf-lite message with one string field, categoryName, which starts empty. The static block
 * builds the shared default instance and registers it for this class. The method a dispatches on
 * method minus 1: 0 returns the byte 1, 2 the message info, 3 a new instance, 4 a builder over the
 * default, 5 the default itself and 6 the lazily made parser. Any other value throws.
 */
package unnamed;

/**
 * Deletion of one data category, by its name.
 */
public final class CategoryDetails extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final CategoryDetails DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public String categoryName;
    public int bitField0;

    private CategoryDetails() {
        this.categoryName = "";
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
                return new CategoryDetails();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // PARSER is volatile and is checked once outside the lock and again inside it, so
                // racing callers share a single DefaultInstanceParser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CategoryDetails.class) {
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
        // The default instance is built before registration, so the getters, builders and parsers
        // that use it find it set.
        CategoryDetails instance = new CategoryDetails();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(CategoryDetails.class, instance);
    }
}
