package unnamed;

public final class StatusRecord extends hmr implements hms {
    public static final StatusRecord DEFAULT_INSTANCE;
    private static volatile hoc PARSER;

    public hos source;
    public hmf status;
    public Range range;
    public int revision;
    private byte memoizedIsInitialized = 2;

    private StatusRecord() {}

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new StatusRecord();
            }
            case 4: {
                return new hmq(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                hoc parser = PARSER;
                if (parser == null) {
                    synchronized (StatusRecord.class) {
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
                return memoizedIsInitialized;
            }
            case 2: {
                return new hog(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""}
                );
            }
            default:
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        StatusRecord instance = new StatusRecord();
        DEFAULT_INSTANCE = instance;
        hmu.F(StatusRecord.class, instance);
    }
}
