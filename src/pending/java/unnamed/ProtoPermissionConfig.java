package unnamed;

public final class ProtoPermissionConfig extends hmu
    implements hnx
{

    private static volatile hoc PARSER;
    public static final ProtoPermissionConfig DEFAULT_INSTANCE = new ProtoPermissionConfig();
    public int b;
    public ProtoTimestampedValue c;
    private int e;

    static
    {
        hmu.F(ProtoPermissionConfig.class, DEFAULT_INSTANCE);
    }

    private ProtoPermissionConfig()
    {
    }

    // Generated-message operations, selected by method index
    @Override
    public final Object a(int i, Object obj)
    {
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
                            hoc parser = PARSER;
                            if (parser == null)
                            {
                                synchronized (ProtoPermissionConfig.class)
                                {
                                    hoc current = PARSER;
                                    if (current == null)
                                    {
                                        current = new hmp(DEFAULT_INSTANCE);
                                        PARSER = current;
                                    }
                                    return current;
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new hmo(DEFAULT_INSTANCE);
                }
                return new ProtoPermissionConfig();
            }
            Object[] objects = {"", "", ProtoVerifiers.enumVerifier, ""};
            ProtoPermissionConfig defaultInstance = DEFAULT_INSTANCE;
            return new hog(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
