/*
 * Holds a count, a label, a CounterState and a map of readings as a lite message, and answers
 * numbered requests through a. Its info table ends with ItemExtensions.itemExtension, the default
 * map entry with UINT32 keys and ContainerRecord values. Building that table therefore loads
 * ItemExtensions and, with it, ContainerRecord.
 */
package unnamed;

public final class ReadingBundle extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ReadingBundle DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int bitField0;
    public int readingCount;
    private int kind;
    public String label = "";
    /**
     * Null until set; the constructor assigns only label.
     */
    public CounterState meta;
    /**
     * Starts as MapFieldLite.EMPTY_MAP_FIELD rather than a new map per instance.
     */
    public MapFieldLite readings = MapFieldLite.EMPTY_MAP_FIELD;

    private ReadingBundle() {
        label = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new ReadingBundle();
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
                    synchronized (ReadingBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // Runs on each request 3 and creates a new factory each time rather than caching
                // it.
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ItemExtensions.itemExtension
                        });
            }
            default:
                throw null;
        }
    }

    static {
        // Registered here so DEFAULT_INSTANCE is set before any request reaches a.
        ReadingBundle instance = new ReadingBundle();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ReadingBundle.class, instance);
    }
}
