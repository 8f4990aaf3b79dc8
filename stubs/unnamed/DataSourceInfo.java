// Stand-in for the visual-element logging library's data-source message: only the members this app calls.
package unnamed;

/** Where a visual element's data comes from; bit 2048 of {@link #bitField0} marks a server-side source. */
public final class DataSourceInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final DataSourceInfo DEFAULT_INSTANCE;
    // Spelling some callers use.
    public static final DataSourceInfo defaultInstance;
    public int bitField0;

    static {
        GeneratedMessageLite.registerDefaultInstance(DataSourceInfo.class, DEFAULT_INSTANCE = new DataSourceInfo());
        defaultInstance = DEFAULT_INSTANCE;
    }

    private DataSourceInfo() {
    }

    @Override
    public final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new DataSourceInfo();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DataSourceInfo.class) {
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
