package unnamed;

public final class SessionRecord2 extends hmu implements hnx {
    public static final SessionRecord2 DEFAULT_INSTANCE;
    private static volatile hoc PARSER;
    public int bitField0_;
    public long startMillis;
    public long endMillis;
    public int flags;
    public String token = "";

    private SessionRecord2() {
        token = "";
    }

    @Override
    public final Object a(int method, Object arg0) {
        switch (method - 1) {
            case 3: {
                return new SessionRecord2();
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
                    synchronized (SessionRecord2.class) {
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
                        new Object[]{"", "", "", "", ""}
                );
            }
            default:
                throw null;
        }
    }

    static {
        SessionRecord2 instance = new SessionRecord2();
        DEFAULT_INSTANCE = instance;
        hmu.F(SessionRecord2.class, instance);
    }
}
