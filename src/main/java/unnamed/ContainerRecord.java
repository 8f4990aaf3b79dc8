/*
 * Holds a name and a list of entries as a lite message, and answers the runtime's numbered
 * requests through a. Those requests give new instances, builders, the shared default instance, a
 * lazily built parser and the field-info table. The static block creates DEFAULT_INSTANCE once and
 * registers it, and the builder, parser and default cases all return or wrap that one object.
 */
package unnamed;

public final class ContainerRecord extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final ContainerRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public String name = "";
    /**
     * Starts as ProtobufList.EMPTY; NamedEntry.class is the only class reference in the info table
     * built in a.
     */
    public ProtobufList entries = ProtobufList.EMPTY;

    private ContainerRecord() {
        name = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Subtracting one maps request 1 to case 0 and requests 3 to 7 to cases 2 to 6; request 2
        // or any other number reaches the default and throws NullPointerException.
        switch (method - 1) {
            case 3: {
                return new ContainerRecord();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile field is read once here; rechecking it under the class lock means
                // two racing threads still publish a single parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ContainerRecord.class) {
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
                        new Object[]{
                                "",
                                "",
                                NamedEntry.class
                        });
            }
            default:
                throw null;
        }
    }

    static {
        ContainerRecord instance = new ContainerRecord();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ContainerRecord.class, instance);
    }
}
