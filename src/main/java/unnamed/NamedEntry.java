/*
 * Holds a timestamp and three strings as a lite message. Besides the private no-argument
 * constructor used by a, a public constructor fills name and label directly and leaves value empty
 * and timestamp zero. a handles the same numbered requests as the other messages here, including a
 * parser published once under the class lock.
 */
package unnamed;

public final class NamedEntry extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final NamedEntry DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public long timestamp;
    public String name = "";
    public String label = "";
    public String value = "";

    private NamedEntry() {
        name = "";
        label = "";
        value = "";
    }

    /** An entry naming {@code name} (a package) with its display label (the app's name). */
    public NamedEntry(String name, String label) {
        // Chaining to this() first sets all three strings to ""; the two assignments then
        // overwrite name and label with whatever is passed, null included.
        this();
        this.name = name;
        this.label = label;
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Cases follow request number minus one; request 2 or an unlisted number throws
        // NullPointerException.
        switch (method - 1) {
            case 3: {
                return new NamedEntry();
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
                    synchronized (NamedEntry.class) {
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
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""}
                );
            }
            default:
                throw null;
        }
    }

    static {
        NamedEntry instance = new NamedEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(NamedEntry.class, instance);
    }
}
