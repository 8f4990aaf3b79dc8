package unnamed;

public final class AutoDeleteState extends hmu implements hnx {
    private static volatile hoc PARSER;
    public static final AutoDeleteState DEFAULT_INSTANCE = new AutoDeleteState();
    public int value;
    public int step;

    static  {
        hmu.F(AutoDeleteState.class, DEFAULT_INSTANCE);
    }

    private AutoDeleteState() {
        this.step = 1;
    }

    @Override
    public final Object a(int n, Object obj) {
        switch(n - 1) {
            case 0:
                return (byte)1;
            case 2: {
                Object[] objArr = {"", "", AutoDeleteRangeVerifier.VERIFIER_0};
                AutoDeleteState autoDeleteState = AutoDeleteState.DEFAULT_INSTANCE;
                return new hog(autoDeleteState, "", objArr);
            }
            case 3: {
                return new AutoDeleteState();
            }
            case 4: {
                return new hmo(AutoDeleteState.DEFAULT_INSTANCE);
            }
            case 5: {
                return AutoDeleteState.DEFAULT_INSTANCE;
            }
            case 6: {
                hoc parser = AutoDeleteState.PARSER;
                if(parser == null) {
                    synchronized(AutoDeleteState.class) {
                        parser = AutoDeleteState.PARSER;
                        if(parser == null) {
                            parser = new hmp(AutoDeleteState.DEFAULT_INSTANCE);
                            AutoDeleteState.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }
}
