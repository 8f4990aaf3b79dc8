/*
 * A protobuf-lite message for one permission, holding its data type, access type and permission
 * name. The runtime reaches its default instance, builder, new instances and parser through the
 * single dispatch method a.
 */
package unnamed;

/**
 * A permission on the wire.
 */
public final class PermissionProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final PermissionProto DEFAULT_INSTANCE;
    /**
     * Created at most once, on first request; volatile so another thread sees the finished parser.
     */
    private static volatile MessageParser PARSER;

    /** Bit 1. */
    public DataTypeProto dataType;
    /** Bit 2. */
    public int accessType;
    /** Bit 4: the platform permission name. */
    public String permissionString;
    /**
     * Presence bits of the fields above, as their comments give them.
     */
    public int bitField0;

    private PermissionProto() {
        // A fresh message never holds null for the name.
        this.permissionString = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Shifted by one, so request 1 maps to case 0.
        switch (method - 1) {
            case 0: {
                // Marks the message as already initialized.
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
                return new PermissionProto();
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
                    // Checked again under the lock, so two threads cannot both build a parser.
                    synchronized (PermissionProto.class) {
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
        PermissionProto instance = new PermissionProto();
        DEFAULT_INSTANCE = instance;
        // DEFAULT_INSTANCE is set before it is registered, so the runtime never finds it unset.
        GeneratedMessageLite.registerDefaultInstance(PermissionProto.class, instance);
    }
}
