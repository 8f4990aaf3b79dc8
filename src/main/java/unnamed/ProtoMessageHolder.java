/*
 * Lite protocol-buffer message whose only field, b, maps string keys to ProtoPermissionConfig
 * values, as ProtoDescriptors.FIELD_INFO describes. When the class loads, it registers its shared
 * DEFAULT_INSTANCE with GeneratedMessageLite. The runtime then calls a with an operation index to
 * get, depending on the index, the initialization state, the message info, a new instance, a
 * builder, the default instance or the parser.
 */
package unnamed;

public final class ProtoMessageHolder extends GeneratedMessageLite
    implements MessageLiteOrBuilder
{

    private static volatile MessageParser PARSER;
    public static final ProtoMessageHolder DEFAULT_INSTANCE = new ProtoMessageHolder();
    /**
     * Starts as the shared empty map field.
     */
    public MapFieldLite b = MapFieldLite.EMPTY_MAP_FIELD;

    static
    {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageHolder.class, DEFAULT_INSTANCE);
    }

    private ProtoMessageHolder()
    {
    }

    // Generated-message operations, selected by method index
    @Override
    public final Object a(int i, Object obj)
    {
        // An index of 1 returns 1 as a byte. Indexes 3 to 7 pick message info, new instance,
        // builder, default instance and parser in that order. An index of 2, or any other value,
        // throws NullPointerException.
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
                            // Double-checked locking: the volatile PARSER is read once without the
                            // lock and read again inside it, so concurrent first calls create only
                            // one parser.
                            MessageParser parser = PARSER;
                            if (parser == null)
                            {
                                synchronized (ProtoMessageHolder.class)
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
                return new ProtoMessageHolder();
            }
            // Message info pairs the field-layout string with the map descriptor for field b.
            Object[] objects = {"", ProtoDescriptors.FIELD_INFO};
            ProtoMessageHolder defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
