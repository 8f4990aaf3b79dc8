package unnamed;

public final class AutoDeleteSettings extends hmu implements hnx {
    private static volatile hoc PARSER;
    public static final AutoDeleteSettings DEFAULT_INSTANCE = new AutoDeleteSettings();
    public hns settingsMap;

    static {
        hmu.F(AutoDeleteSettings.class, DEFAULT_INSTANCE);
    }

    private AutoDeleteSettings() {
        hns emptyMap = hns.a;
        this.settingsMap = emptyMap;
    }

    @Override
    public final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", AutoDeleteDescriptor.DESCRIPTOR};
                AutoDeleteSettings autoDeleteSettings = DEFAULT_INSTANCE;
                return new hog(autoDeleteSettings, "", objArr);
            case 3:
                return new AutoDeleteSettings();
            case 4:
                return new hmo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                hoc parser = PARSER;
                if (parser == null) {
                    synchronized (AutoDeleteSettings.class) {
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
