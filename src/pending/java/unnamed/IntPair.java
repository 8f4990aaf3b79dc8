package unnamed;

public final class IntPair extends hmu implements hnx {
    public static final IntPair DEFAULT_INSTANCE;
    private static volatile hoc PARSER;

    public int first;
    public int second;

    private IntPair() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new IntPair();
            }
            case 4: {
                return new hmo(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                hoc parser = PARSER;
                if (parser == null) {
                    synchronized (IntPair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hmp(DEFAULT_INSTANCE);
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
                return new hog(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", ""}
                );
            }
            default:
                throw null;
        }
    }

    static {
        IntPair instance = new IntPair();
        DEFAULT_INSTANCE = instance;
        hmu.F(IntPair.class, instance);
    }
}
