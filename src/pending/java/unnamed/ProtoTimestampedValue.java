package unnamed;

public final class ProtoTimestampedValue extends hmu
    implements hnx
{

    private static volatile hoc PARSER;
    public static final ProtoTimestampedValue DEFAULT_INSTANCE = new ProtoTimestampedValue();
    public int b;
    public long d;
    public hnc c = hof.a;

    static
    {
        hmu.F(ProtoTimestampedValue.class, DEFAULT_INSTANCE);
    }

    private ProtoTimestampedValue()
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
                                synchronized (ProtoTimestampedValue.class)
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
                return new ProtoTimestampedValue();
            }
            Object[] objects = {"", "", ""};
            ProtoTimestampedValue defaultInstance = DEFAULT_INSTANCE;
            return new hog(defaultInstance, "", objects);
        }
        return (byte) 1;
    }
}
