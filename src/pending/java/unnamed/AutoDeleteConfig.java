package unnamed;

public final class AutoDeleteConfig extends hmu implements hnx {
    private static volatile hoc PARSER;
    public static final AutoDeleteConfig DEFAULT_INSTANCE = new AutoDeleteConfig();
    public hmy ruleList;
    public hmy rangeList;

    static  {
        hmu.F(AutoDeleteConfig.class, DEFAULT_INSTANCE);
    }

    private AutoDeleteConfig() {
        hmy emptyList = hmv.a;
        this.ruleList = emptyList;
        this.rangeList = emptyList;
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[4];
                objArr[0] = "";
                objArr[1] = AutoDeleteRangeVerifier.VERIFIER_5;
                objArr[2] = "";
                objArr[3] = AutoDeleteRangeVerifier.VERIFIER_5;
                AutoDeleteConfig autoDeleteConfig = DEFAULT_INSTANCE;
                return new hog(autoDeleteConfig, "", objArr);
            case 3:
                return new AutoDeleteConfig();
            case 4:
                return new hmo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                hoc parser = PARSER;
                if (parser == null) {
                    synchronized (AutoDeleteConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new hmp(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
