/*
 * Holds a protobuf-lite message with four string fields. The single method a(int, Object) answers
 * the runtime's requests by number: it can give a new instance, a builder, the shared default
 * instance or a parser that is made once.
 */
package unnamed;

/**
 * The device a record was recorded on: its identifier, manufacturer, model and type (the type's
 * name, e.g. "WATCH"); an empty string is a value the client did not set.
 */
public final class DeviceProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeviceProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public String identifier;
    public String manufacturer;
    public String model;
    public String type;
    public int bitField0;

    /**
     * Every field starts as an empty string, so neither a fresh instance nor DEFAULT_INSTANCE ever
     * holds null.
     */
    private DeviceProto() {
        this.identifier = "";
        this.manufacturer = "";
        this.model = "";
        this.type = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        // The method number is shifted down by one. A number that maps to 1, or to anything
        // outside 0 to 6, reaches default, where throw null raises a NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""}
                );
            }
            case 3: {
                return new DeviceProto();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // This is double-checked locking. The volatile PARSER is read once without the
                // lock and checked again inside it, so several threads making their first call at
                // once still create only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceProto.class) {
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
        // The static block runs when the class loads, so DEFAULT_INSTANCE is set and registered
        // before a can return it.
        DeviceProto instance = new DeviceProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(DeviceProto.class, instance);
    }
}
