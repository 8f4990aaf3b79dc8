/*
 * Holds one access-type number and a bit field as a lite protocol message; its dispatch method
 * gives the message runtime a default instance, new instance, builder, message info or a lazily
 * built shared parser.
 */
package unnamed;

/** Parameters that associate a data type with an access type (the access type as its enum number). */
public final class AssociateDataTypeParams extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Set at declaration, which runs before the static block below, so the instance exists when it
     * is registered.
     */
    public static final AssociateDataTypeParams DEFAULT_INSTANCE = new AssociateDataTypeParams();
    public int bitField0;
    public int accessType;
    private static volatile MessageParser PARSER;

    private AssociateDataTypeParams() {
    }

    @Override
    public final java.lang.Object a(int methodToInvoke, java.lang.Object arg0) {
        // Request numbers start at 1; request 2 and any unlisted number fall to default and throw
        // NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                java.lang.Object[] objects = {"", ""};
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new AssociateDataTypeParams();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Checked again under the class lock so only one parser is ever stored.
                if (parser == null) {
                    synchronized (AssociateDataTypeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AssociateDataTypeParams.class, DEFAULT_INSTANCE);
    }
}
