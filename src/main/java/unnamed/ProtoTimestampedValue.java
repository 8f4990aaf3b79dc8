/*
 * Lite protocol-buffer message, nested as field c of ProtoPermissionConfig, with an int b, a long
 * d and a repeated list c. The class registers its DEFAULT_INSTANCE with GeneratedMessageLite as
 * soon as it loads. The runtime-called method a maps an operation index to the initialization
 * state, the message info, a new message, a builder, the shared default or a parser that is
 * created on the first request.
 */
package unnamed;

public final class ProtoTimestampedValue extends GeneratedMessageLite
    implements MessageLiteOrBuilder
{

    private static volatile MessageParser PARSER;
    public static final ProtoTimestampedValue DEFAULT_INSTANCE = new ProtoTimestampedValue();
    public int b;
    public long d;
    /**
     * The repeated field starts as the shared empty ProtobufList.
     */
    public ProtobufList c = ProtobufList.EMPTY;

    static
    {
        GeneratedMessageLite.registerDefaultInstance(ProtoTimestampedValue.class, DEFAULT_INSTANCE);
    }

    private ProtoTimestampedValue()
    {
    }

    // Generated-message operations, selected by method index
    @Override
    public final Object a(int i, Object obj)
    {
        // After subtracting 1, 0 yields byte 1 and 2 through 6 select the other operations; an
        // input of 2, or any input outside 1 to 7, ends in throw null.
        int method = i - 1;
        if (method != 0)
        {
            if (method != 2)
            {
                if (method != 3)
                {
                    if (method != 4)
                    {
                        if (method != 5)
                        {
                            if (method != 6)
                            {
                                throw null;
                            }
                            // The field is volatile and read once; only when it is null does the
                            // code lock the class and check again, so racing first calls still
                            // share one parser.
                            MessageParser parser = PARSER;
                            if (parser == null)
                            {
                                synchronized (ProtoTimestampedValue.class)
                                {
                                    MessageParser current = PARSER;
                                    if (current == null)
                                    {
                                        current = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                        PARSER = current;
                                    }
                                    return current;
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoBuilder(DEFAULT_INSTANCE);
                }
                return new ProtoTimestampedValue();
            }
            // The message info holds only the field-layout entries, with no verifiers or nested
            // descriptors.
            Object[] objects = {"", "", ""};
            ProtoTimestampedValue defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
