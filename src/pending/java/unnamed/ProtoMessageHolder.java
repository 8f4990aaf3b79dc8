package unnamed;

public final class ProtoMessageHolder extends hmu
    implements hnx
{

    private static volatile hoc PARSER;
    public static final ProtoMessageHolder DEFAULT_INSTANCE = new ProtoMessageHolder();
    public hns b = hns.a;

    static
    {
        hmu.F(ProtoMessageHolder.class, DEFAULT_INSTANCE);
    }

    private ProtoMessageHolder()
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
                                synchronized (ProtoMessageHolder.class)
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
                return new ProtoMessageHolder();
            }
            Object[] objects = {"", ProtoDescriptors.FIELD_INFO};
            ProtoMessageHolder defaultInstance = DEFAULT_INSTANCE;
            return new hog(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
