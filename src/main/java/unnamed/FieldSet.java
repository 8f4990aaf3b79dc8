// The set of field types a session's requests may carry.
package unnamed;

/**
 * A protobuf-lite message holding a list of field type numbers as ints; the static block registers
 * its default instance.
 */
public final class FieldSet extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final FieldSet DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public int presenceBits;
    /**
     * IntList.EMPTY_LIST by field initializer, so a new set holds no types and the list is never
     * null.
     */
    public IntList types = IntList.EMPTY_LIST;

    private FieldSet() {
    }

    @Override
    public final Object a(int method, Object arg0) {
        // Cases are method minus 1: method 4 builds a new FieldSet, method 5 a builder, method 6
        // the default instance; unlisted numbers throw.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoFactory(DEFAULT_INSTANCE, "", new Object[]{""});
            }
            case 3: {
                return new FieldSet();
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Re-read under the class lock so two first calls on different threads still end
                // up with one parser stored in the volatile field.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldSet.class) {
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
        FieldSet instance = new FieldSet();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(FieldSet.class, instance);
    }
}
