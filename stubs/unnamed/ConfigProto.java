// Stand-in for the visual-element config message (an extendable message: its type, stored minus one): only the members this app calls.
package unnamed;

public final class ConfigProto extends ExtendableMessageBase implements MessageLiteOrBuilder {
    private static volatile MessageParser PARSER;
    public static final ConfigProto defaultInstance;
    /** The element type minus one. */
    public int type;
    public int bitField;
    /** Tells apart elements of one type (for example rows of one list). */
    public long instanceId;
    public DataSourceInfo dataSourceInfo;
    /** The numbers of the extensions set on the element, in the order they were added. */
    public IntList extensionNumbers = IntList.EMPTY_LIST;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigProto.class, defaultInstance = new ConfigProto());
    }

    private ConfigProto() {
    }

    @Override
    public final Object a(int operation, Object arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoFactory(defaultInstance, "", new Object[0]);
            case 3:
                return new ConfigProto();
            case 4:
                return new ExtendableBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(defaultInstance);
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
