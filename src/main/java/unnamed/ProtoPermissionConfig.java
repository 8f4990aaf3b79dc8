/*
 * Lite protocol-buffer message used as the value type of ProtoMessageHolder's map. It holds an int
 * b, a nested ProtoTimestampedValue c and a private int e. Its DEFAULT_INSTANCE is registered with
 * GeneratedMessageLite when the class loads. The runtime calls a with an operation index to get,
 * depending on the index, the initialization state, the message info, a fresh instance, a builder,
 * the default instance or the lazily built parser.
 */
package unnamed;

public final class ProtoPermissionConfig extends GeneratedMessageLite
    implements MessageLiteOrBuilder
{

    private static volatile MessageParser PARSER;
    public static final ProtoPermissionConfig DEFAULT_INSTANCE = new ProtoPermissionConfig();
    public int b;
    public ProtoTimestampedValue c;
    private int e;

    static
    {
        GeneratedMessageLite.registerDefaultInstance(ProtoPermissionConfig.class, DEFAULT_INSTANCE);
    }

    private ProtoPermissionConfig()
    {
    }

    // Generated-message operations, selected by method index
    @Override
    public final Object a(int i, Object obj)
    {
        // Index 1 returns 1 as a byte, and indexes 3 to 7 select the other operations; index 2 and
        // any value outside 1 to 7 throw NullPointerException.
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
                            // The volatile parser is read once outside the lock and read again
                            // under the class lock, so only one DefaultInstanceParser is ever
                            // stored even when threads race.
                            MessageParser parser = PARSER;
                            if (parser == null)
                            {
                                synchronized (ProtoPermissionConfig.class)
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
                return new ProtoPermissionConfig();
            }
            // The message info includes an enum verifier, so one of this message's fields is an
            // enum whose parsed values are checked against the known numbers.
            Object[] objects = {"", "", ProtoVerifiers.enumVerifier, ""};
            ProtoPermissionConfig defaultInstance = DEFAULT_INSTANCE;
            return new MessageInfoFactory(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
