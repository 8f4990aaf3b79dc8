package unnamed;

public final class Range extends hmu implements hnx {
    public static final Range DEFAULT_INSTANCE;
    private static volatile hoc PARSER;

    public int start;
    public int end;

    private Range() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new Range();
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
                    synchronized (Range.class) {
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
        Range instance = new Range();
        DEFAULT_INSTANCE = instance;
        hmu.F(Range.class, instance);
    }
}
